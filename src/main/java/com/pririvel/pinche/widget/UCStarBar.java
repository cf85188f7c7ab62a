/*
 * Five-star rating row: it inflates a layout holding five star images and fills the first N of
 * them for setStar(N).
 */
package com.pririvel.pinche.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pririvel.pinche.R;

public class UCStarBar extends LinearLayout {
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;

    public UCStarBar(Context context) {
        this(context, null, 0);
    }

    public UCStarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("InflateParams")
    public UCStarBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_ucstarbar, this);

        // The layout must hold all five ids; each is looked up once here.
        star1 = (ImageView) findViewById(R.id.uc_starbar_star1);
        star2 = (ImageView) findViewById(R.id.uc_starbar_star2);
        star3 = (ImageView) findViewById(R.id.uc_starbar_star3);
        star4 = (ImageView) findViewById(R.id.uc_starbar_star4);
        star5 = (ImageView) findViewById(R.id.uc_starbar_star5);
    }

    private static void setStarImage(ImageView imageView, int position, int star) {
        // A star is filled when its position is within the count: star 3 fills positions 1 to 3
        // and empties 4 and 5; 0 or below empties all, and 5 or more fills all.
        if (position <= star) {
            imageView.setImageResource(R.drawable.star);
        } else {
            imageView.setImageResource(R.drawable.star_none);
        }
    }

    /**
     * 设置星数
     *
     * @param star
     */
    public void setStar(int star) {
        // Every star is set on each call, so a lower value also clears stars filled earlier.
        setStarImage(star1, 1, star);
        setStarImage(star2, 2, star);
        setStarImage(star3, 3, star);
        setStarImage(star4, 4, star);
        setStarImage(star5, 5, star);
    }
}
