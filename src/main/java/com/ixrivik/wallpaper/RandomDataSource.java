/*
 * Picks one image at random from the cached image list and decodes it into a bitmap of at most
 * 1024 by 1024, rotated by that image's stored orientation; the slideshow counter is not used, so
 * each call draws independently.
 */
package com.ixrivik.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixrivik.cache.CacheService;
import com.ixrivik.cache.ImageList;
import com.ixrivik.media.UriTexture;
import com.ixrivik.media.Util;

import java.io.IOException;
import java.net.URISyntaxException;

public class RandomDataSource implements Slideshow.DataSource{

    @Override
    public Bitmap getBitmapForIndex(Context context,int currentSlideshowCounter) {
            
        ImageList list = CacheService.getImageList(context);
        Bitmap retVal=null;
        if (list.ids!=null){ 
            double random = Math.random();
            // Math.random() is in [0, 1), so the index always falls in [0, length); for example
            // 0.73 with 10 ids gives 7. The same index is used for thumbids and orientation, so
            // those arrays must be at least as long as ids.
            int index = (int)(random * list.ids.length );
            long cacheId = list.thumbids[ index ];
            String uri = CacheService.BASE_CONTENT_STRING_IMAGES + list.ids[ index ];
            try {
                // Any decode failure, including running out of memory, leaves retVal null, so the
                // caller gets null and draws nothing.
                retVal= UriTexture.createFromUri( context, uri, 1024, 1024, cacheId, null );
                if ( retVal != null )
                    retVal = Util.rotate( retVal, list.orientation[ index ] );
            } catch ( OutOfMemoryError e ) {
                // Do nothing, just don't draw anything
            } catch ( IOException e ) {
                // Do nothing, just don't draw anything
            } catch ( URISyntaxException e ) {
                // Do nothing, just don't draw anything
            }

        }

        return retVal;
    }
}
