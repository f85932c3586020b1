/*
 * Holds one bpRecord flag, false by default, which toString prints as JsBP{bpRecord=true} or
 * JsBP{bpRecord=false}.
 */
package quavalio.jianzhiss.com.quavalio.entity;

public class JsBP {
    private boolean bpRecord;

    public boolean isBpRecord() {
        return bpRecord;
    }

    public void setBpRecord(boolean bpRecord) {
        this.bpRecord = bpRecord;
    }

    @Override
    public String toString() {
        return "JsBP{" +
                "bpRecord=" + bpRecord +
                '}';
    }
}
