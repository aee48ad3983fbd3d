package com.android.infinit.weddingdressphone.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Scrolls the strings from setContent right to left, one at a time, starting over after the last.
 */
public class AutoScrollTextView extends TextView implements View.OnClickListener {
	public static final String TAG = AutoScrollTextView.class.getSimpleName();

	private static final int INTERVAL = 100; // 100ms
	private static final float STEP = 4.0f;

	private float textLength = 0f;
	private float viewWidth = 0f;
	private float step = 0f;
	private float y = 0f;
	private float temp_view_plus_text_length = 0.0f;
	private float temp_view_plus_two_text_length = 0.0f;
	public boolean isStarting = false;
	private Paint paint = null;
	private String text = "";
	private String[] mycontent;
	int currentpostion=0;
	
	public int getCurrentpostion() {
		return currentpostion;
	}

	Handler handler =new Handler();
	// The thread that runs the worker loop; null once the view has left its window.
	private volatile Thread worker;
	
	/**
	 * Worker loop that ticks every 100 ms until its thread is no longer the worker. While
	 * isStarting is set it moves the text STEP pixels and posts the redraw to the handler, because
	 * invalidate must run on the UI thread.
	 */
	Runnable runnable=new Runnable() {
		
		@Override
		public void run() {
			while(worker == Thread.currentThread()){
				try {
					Thread.sleep(100);
				}catch (InterruptedException e) {
					e.printStackTrace();
				}
				if(isStarting){
					step += STEP;
		  	  	  // The text is fully past the left edge once x = viewWidth + textLength - step
		  	  	  // drops below -textLength. With width 480 and length 100, that is once step
		  	  	  // exceeds 680. The next string is measured, and resetting step to its length
		  	  	  // puts it at x = viewWidth.
		  	  	  if (step > temp_view_plus_two_text_length) {
		  	  		  text =  mycontent[currentpostion].toString();		  	  		  
		  	  		  textLength = paint.measureText(text);
		  	  		  temp_view_plus_text_length = viewWidth + textLength;
		  	  		  temp_view_plus_two_text_length = viewWidth + textLength * 2;
		  	  		  step = textLength;
		  	  		  if(currentpostion < mycontent.length-1){
		  	  			  currentpostion++;
		  	  		  }else{
		  	  			  currentpostion=0;
		  	  		  }
		  	  	  }
		  	  	  handler.post(new Runnable() {					
					@Override
					public void run() {
						AutoScrollTextView.this.invalidate();
					}
				});
		   	  	  
  		   }
				
			}
			
		};
	};
	public AutoScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		setOnClickListener(this);
		
		   // The thread starts here, before init, but step only moves after init sets isStarting.
		   worker = new Thread(runnable);
		   worker.start();
	}

	/**
	 * The view leaves its window when its screen is destroyed (a tab switch destroys the home
	 * tab too), and the worker ends with it.
	 */
	@Override
	protected void onDetachedFromWindow() {
		worker = null;
		super.onDetachedFromWindow();
	}

	/**
	 * setContent must be called first with a non-empty array. If the view has no width yet, the
	 * display width is used instead.
	 */
	public void init(WindowManager windowManager) {
		paint = getPaint();
		paint.setColor(-1);
		paint.setTextSize(20);
		text =mycontent[currentpostion].toString();
		textLength = paint.measureText(text);
		viewWidth = getWidth();
		if (viewWidth == 0) {
			if (windowManager != null) {
				Display display = windowManager.getDefaultDisplay();
				viewWidth = display.getWidth();
			}
		}
		step = textLength;
		temp_view_plus_text_length = viewWidth + textLength;
		temp_view_plus_two_text_length = viewWidth + textLength * 2;
		y = getTextSize() + getPaddingTop();
		startScroll();
	}

	public void startScroll() {
		isStarting = true;
	}

	public void stopScroll() {
		isStarting = false;
	}

	public void onDraw(Canvas canvas) {
		// Because step starts at textLength, the text starts at the right edge.
		canvas.drawText(text, temp_view_plus_text_length - step, y, paint);
	}

	public void onClick(View v) {	
	}

	/**
	 * Scrolling pauses while a finger is down and resumes when it lifts.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			stopScroll(); 
		}else if (event.getAction() == MotionEvent.ACTION_UP) {
			startScroll();
		}
		return super.onTouchEvent(event);
	}

	/**
	 * isStarting is written as a one-element boolean array, then step. The reader uses the same
	 * order.
	 */
	public static class SavedState extends BaseSavedState {
		public boolean isStarting = false;
		public float step = 0.0f;

		private SavedState(Parcel in) {
			super(in);
			boolean[] b = new boolean[1];
			in.readBooleanArray(b);
			if (b != null && b.length > 0)
				this.isStarting = b[0];

			step = in.readFloat();
		}

		SavedState(Parcelable superState) {
			super(superState);
		}
		
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);

			out.writeBooleanArray(new boolean[] { this.isStarting });
			out.writeFloat(step);
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}

			@Override
			public SavedState createFromParcel(Parcel in) {
		 
				return new SavedState(in);
			}
		};
	}
	public void setContent(String[] mycontent) {
		this.mycontent=mycontent;
	}

}
