/*
 * Tab header for the emoji panel that inflates rx_emotion_tab into itself. It shows either an
 * image loaded from a URL through EmojiUtils' image loader or a drawable resource, which defaults
 * to ic_tab_add.
 */
package com.cloud.im.emoji;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cloud.im.R;

public class EmotionTab extends RelativeLayout{

	private int defaultIconRes = R.drawable.ic_tab_add;
	private ImageView iconView;
	private String imageUrl;

	public EmotionTab(Context context, String imageUrl) {
		super(context);
		this.imageUrl = imageUrl;
		setupIcon(context);
	}

	public EmotionTab(Context context, int iconRes){
		super(context);
		this.defaultIconRes = iconRes;
		setupIcon(context);
	}
	
	private void setupIcon(final Context context){
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(inflater != null){
			inflater.inflate(R.layout.rx_emotion_tab, this);
			iconView = (ImageView) findViewById(R.id.ivIcon);
			// A null or empty URL falls back to the resource icon, so the resource constructor
			// shows its iconRes.
			if(TextUtils.isEmpty(imageUrl)){
				iconView.setImageResource(defaultIconRes);
			}else {
				EmojiUtils.getImageLoader().displayImage(context,imageUrl,iconView);
			}
		}
	}
}
