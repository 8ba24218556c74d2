/*
 * Callback interface that delivers a multi-item selection as an array of boolean flags.
 */
package com.norvitix.bvg.spinner;

public interface MultiSpinnerListener {
	public void onItemsSelected(boolean[] selected);
}
