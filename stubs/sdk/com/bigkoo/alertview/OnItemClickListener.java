// Stand-in for bigkoo AlertView's click listener (no registry serves the library): o is the AlertView, position -1 is cancel.
package com.bigkoo.alertview;

public interface OnItemClickListener {

    void onItemClick(Object o, int position);
}
