package quavalio.jianzhiss.com.quavalio.fragment;

/**
 * Dismisses the given Category3Dialog when run.
 */
class Category3Dialog$1 implements Runnable {
    final Category3Dialog this$0;

    Category3Dialog$1(Category3Dialog category3Dialog) {
        this.this$0 = category3Dialog;
    }

    public void run() {
        this.this$0.dismiss();
    }
}
