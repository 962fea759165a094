// Stand-in for the picker library (com.bigkoo.pickerview); own code written from its callers in this app.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
