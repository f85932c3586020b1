/*
 * Serializable holder for one suggestion string; the field is package-private, so same-package
 * code may read it directly.
 */
package quavalio.jianzhiss.com.quavalio.entity;

public class SuggestRespData extends BaseBean {
    String suggestion;

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }
}
