/*
 * Compound view that inflates its own layout holding an image, a badge image and a text label, and
 * exposes setters for them. Either constructor inflates into this view and caches the three
 * children, so the setters work as soon as the view is built. The main image can come from a
 * resource id or from a file name that is loaded over the network.
 */
package com.android.infinit.weddingdressphone.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.util.ImageUtil;

import net.ixrivik.framework.image.NetworkImage;

public class MyLayout extends RelativeLayout{

	
    private String TAG = "MyLayout Drawable";
    ImageView image = null;
    ImageView imagenew=null;
    TextView text = null;
    Context mcontext;

    public MyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
       
        mcontext = context;
        LayoutInflater inflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflate.inflate(R.layout.mylayout, this);
        image = (ImageView) findViewById(R.id.image);
        imagenew=(ImageView) findViewById(R.id.imagenew);
        text = (TextView) findViewById(R.id.text);
    }

    public MyLayout(Context context) {
        super(context);
        
        mcontext = context;
        LayoutInflater inflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflate.inflate(R.layout.mylayout, this);
        image = (ImageView) findViewById(R.id.image);
        imagenew=(ImageView) findViewById(R.id.imagenew);
        text = (TextView) findViewById(R.id.text);
    }


    protected void onFinishInflate() {
        super.onFinishInflate();
        
    }

    public void setTextView(String textword) {
        text.setText(textword);
    }
    public String getTextView(){
    	
    	return text.getText().toString();
    }
    public void setImageResource(int resId) {
       
        image.setImageResource(resId);
    }

    public void setImageResource(String imageName) {
        String urlfirst = "http://www.dress-shop.example/Hunsha/"+imageName;
        // The type is the text after the last dot: "gown/a.jpg" gives "jpg"; with no dot,
        // lastIndexOf returns -1 and the whole address becomes the type.
        String type = urlfirst.substring(urlfirst.lastIndexOf(".") + 1);
        NetworkImage ni=new NetworkImage(urlfirst, type);
        ImageUtil.setsImage(image, ni, 100, 100, mcontext);
    }
    public void setImagenew(String flag){
    	// Only the string "1" hides the badge; null or any other value shows it.
    	if("1".equals(flag)){
    		imagenew.setVisibility(View.GONE);
    	}else{
    		imagenew.setVisibility(View.VISIBLE);
    	}
    	
    }
}
