/*
 * Callback that receives the new checked state whenever it changes.
 */
package com.android.infinit.weddingdressphone.ui.widget;

public interface OnChangedListener {  
	
	  
    void OnChanged(boolean CheckState);
}
