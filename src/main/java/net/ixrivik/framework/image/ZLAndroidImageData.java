/*
 * Holds an image's encoded bytes and decodes them on demand into one cached Bitmap, decoding again
 * only when a different width or height is requested. The real image size is measured once with a
 * bounds-only decode and kept in fields. getBitmap picks a power-of-two sample size that fits the
 * request, while getBitmap2 derives its sample size from the image height alone. Both are
 * synchronized and recycle the previous bitmap before decoding, so a bitmap obtained earlier
 * becomes unusable after a request of a different size. computeSampleSize is a separate helper
 * that both decoders leave unused.
 */
package net.ixrivik.framework.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class ZLAndroidImageData implements ZLImageData {
	private Bitmap myBitmap;
	/**
	 * Both start at 0, and requests with a zero side return null, so the first valid request
	 * always decodes.
	 */
	private int myLastRequestedWidth;
	private int myLastRequestedHeight;
	/**
	 * A value of 0 or less means the size has not been measured yet.
	 */
	private int myRealWidth;
	private int myRealHeight;
	/**
	 * Each instance holds its own bytes; the constructor sets them and setMyArray replaces them.
	 */
	private byte [] myArray;

	public ZLAndroidImageData(byte [] array){
		myArray = array;
	}
	
	/**
	 * Reads the file one byte at a time into memory; if reading fails, myArray stays null and both
	 * decode methods return null.
	 */
	public ZLAndroidImageData(String srcPath) {
		//convert picture file to byte[]
        FileInputStream in = null;
        ByteArrayOutputStream bytestream = null;         
        try{             
                int ch;
                in = new FileInputStream(srcPath);
                bytestream = new ByteArrayOutputStream();
                while ((ch = in.read()) != -1) {
                        bytestream.write(ch);
                }
                byte imgdata[] = bytestream.toByteArray();
                myArray = imgdata;                
        }
        catch(FileNotFoundException e){
                e.printStackTrace();
        }
        catch(IOException ioe){
                ioe.printStackTrace();
        }finally{
                try{
                        bytestream.close();
                        in.close();
                        
                }catch(Exception ex){
                        ex.printStackTrace();
                }
        }
	}

	public synchronized Bitmap getBitmap2(int width, int height) {
		if(myArray == null || width == 0 || height == 0)
			return null;
		Bitmap result = null;
		// A repeated size returns the cached bitmap. Because the size is only recorded after a
		// successful decode, a failed decode is retried on the next call.
		if (width != myLastRequestedWidth || height != myLastRequestedHeight) {
			final Bitmap oldBitmap = myBitmap;
			if (oldBitmap != null) {
				oldBitmap.recycle();
				myBitmap = null;
			}
			System.gc();
			try{
			final BitmapFactory.Options opts = new BitmapFactory.Options();
	
			// On later calls with a new size this step is skipped, so the fresh opts keeps
			// outHeight 0, be becomes 0, and the decoder treats that like a sample size of 1.
			if (myRealWidth <= 0) {
				opts.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(myArray, 0, myArray.length, opts);
				myRealWidth = opts.outWidth;
				myRealHeight = opts.outHeight;
			}
			opts.inJustDecodeBounds = false;
			// sample size from the decoded height relative to 200 px
			int be = (int)(opts.outHeight/(float)200);
			      if (be < 0)
			        be = 1;
			opts.inSampleSize = be;
			opts.inPurgeable = true;
			myBitmap = BitmapFactory.decodeByteArray(myArray, 0, myArray.length, opts);
	
			if (myBitmap != null) {
				myLastRequestedWidth = width;
				myLastRequestedHeight = height;
			}
			}catch (OutOfMemoryError e) {
		    	e.printStackTrace();
		    	
		    } finally {
				System.gc();
			}
		}
		result = myBitmap;
		return result;
	}

	
	public synchronized Bitmap getBitmap(int width, int height) {
		if(myArray == null || width == 0 || height == 0)
			return null;
		Bitmap result = null;
		if (width != myLastRequestedWidth || height != myLastRequestedHeight) {
			final Bitmap oldBitmap = myBitmap;
			if (oldBitmap != null) {
				oldBitmap.recycle();
				myBitmap = null;
			}

			try{
			final BitmapFactory.Options opts = new BitmapFactory.Options();
	
			if (myRealWidth <= 0) {
				opts.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(myArray, 0, myArray.length, opts);
				myRealWidth = opts.outWidth;
				myRealHeight = opts.outHeight;
			}
			opts.inJustDecodeBounds = false;
			
			// smallest power of two that fits the image into the requested size
			int coef = 1;
			// For example, a 1000x600 image with a 300x300 request: 1 fails on 1000>300, 2 fails
			// on 1000>600, and 4 fits, giving about 250x150.
			while (myRealHeight > height * coef || myRealWidth > width * coef) {
				coef *= 2;
			}
			opts.inSampleSize = coef;
			myBitmap = BitmapFactory.decodeByteArray(myArray, 0, myArray.length, opts);
			if (myBitmap != null) {
				myLastRequestedWidth = width;
				myLastRequestedHeight = height;
			}
			}catch (OutOfMemoryError e) {
		    	e.printStackTrace();
		    	
		    } finally {
				System.gc();
			}
		}
		result = myBitmap;
		return result;
	}

	/**
	 * Returns the cached bitmap without decoding; it may be null or already recycled.
	 */
	public Bitmap getMyBitmap() {
		return myBitmap;
	}

	public void setMyBitmap(Bitmap myBitmap) {
		this.myBitmap = myBitmap;
	}

	public byte[] getMyArray() {
		return myArray;
	}

	/**
	 * Keeps the measured size and the cached bitmap, so the next request at the last size still
	 * returns the bitmap decoded from the old bytes.
	 */
	public void setMyArray(byte[] myArray) {
		this.myArray = myArray;
	}
	
	/**
	 * Rounds up to a power of two for sizes up to 8, and up to a multiple of 8 above that: 3
	 * becomes 4, and 10 becomes 16.
	 */
	public int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		int initialSize = computeInitialSampleSize(options, minSideLength,
				maxNumOfPixels);
	
		int roundedSize;
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}
	
		return roundedSize;
	}

	/**
	 * lowerBound keeps the pixel count within maxNumOfPixels, and upperBound keeps the shorter
	 * decoded side at least minSideLength; -1 turns off either limit. For example, 4000x3000 with
	 * a budget of 1,000,000 pixels gives ceil(sqrt(12)) = 4.
	 */
	private int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;
	
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
				.sqrt(w * h / maxNumOfPixels));
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math
				.floor(w / minSideLength), Math.floor(h / minSideLength));
	
		// When the two limits conflict, the pixel budget wins.
		if (upperBound < lowerBound) {
			return lowerBound;
		}
	
		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}
	
}
