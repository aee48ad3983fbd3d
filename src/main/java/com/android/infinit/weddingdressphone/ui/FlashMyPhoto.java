/*
 * Callback contract through which an implementing class receives a photo path.
 */
package com.android.infinit.weddingdressphone.ui;

public interface FlashMyPhoto {
	public void UpdateMyPhoto(String photoPath);
}
