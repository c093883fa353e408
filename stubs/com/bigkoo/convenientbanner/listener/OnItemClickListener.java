/* Working replacement for ConvenientBanner's OnItemClickListener (not served by any registry). */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
