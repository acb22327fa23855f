/*
 * Callback receiving the clicked view, its position and the item.
 */
package com.zy.lcdriver.ui.view.base;

import android.view.View;

public interface OnItemClickListener<M> {

     void onItemClick(View view, int position, M item);

}
