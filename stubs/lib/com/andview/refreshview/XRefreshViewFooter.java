// Stand-in for the XRefreshView library's load-more footer (not served by a registry): a plain
// view, since this stand-in draws no footer.
package com.andview.refreshview;

import android.content.Context;
import android.widget.LinearLayout;

public class XRefreshViewFooter extends LinearLayout {
    public XRefreshViewFooter(Context context) {
        super(context);
    }
}
