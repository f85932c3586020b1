package quavalio.jianzhiss.com.quavalio.view;

/**
 * Callback that receives the index of a picked option; OptionOneClickListener reports 1.
 */
public interface OptionSelectListener {
    void onClick(int which);
}
