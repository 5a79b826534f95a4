/*
 * Grid adapter for one page of the emoji panel, laid out as 7 columns by 3 rows, which gives 21
 * cells. Each page starts at firstIndex in EmojiProvider's display list, and cell position p shows
 * the emoji at p + firstIndex. The last cell (position 20), or the cell right after the final
 * emoji, shows a delete icon. Cell and icon sizes are worked out once in the constructor from the
 * grid size.
 */
package com.cloud.im.emoji;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cloud.im.R;

public class EmotionAdapter extends BaseAdapter {

	private final float cellWidth, cellHeight, iconSize;

	private Context context;
	private int gridHeight,gridWidth;
	private int firstIndex;

	public EmotionAdapter(Context context, int gridWidth, int gridHeight, int firstIndex) {
		this.context = context;
		this.firstIndex = firstIndex;
		this.gridWidth = gridWidth;
		// Layout padding is taken off before rows are split; for example, a grid 330 px high with
		// a padding of 30 leaves 300, so each cell is 100 high.
		this.gridHeight = gridHeight - EmotionLayout.layoutPadding;
		// 7 列 3 行
		cellWidth = this.gridWidth * 1.0f / 7.0f;
		cellHeight = this.gridHeight * 1.0f / 3.0f;
		// The icon is 60% of the smaller cell side; for example, a 700x240 grid gives 100x80 cells
		// and a 48 px icon.
		iconSize = Math.min(cellWidth * 0.6f, cellHeight * 0.6f);
	}


/**
 * 	保证单页面的表情包数量不能超过21个
 */
	@Override
	public int getCount() {

		int count = EmojiProvider.getDisplayCount() - firstIndex;
		// The +1 keeps one cell for the delete key; for example, 25 emojis with firstIndex 21 give
		// count 4, so 5 cells, while full pages are capped at 21.
		return Math.min(count + 1, 21);
	}

	/*单页面的Emoji占位符的应为空*/
	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 *
	 * @param position 返回单页占位符的索引
	 */
	@Override
	public long getItemId(int position) {
		return position + firstIndex;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call builds a new cell, because convertView is not reused.
		RelativeLayout relativeLayout = new RelativeLayout(context);
		int itemHeight = (int) (cellHeight);
		relativeLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
		ImageView emojiView = new ImageView(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		int itemCount = EmojiProvider.getDisplayCount();
		int curItem = position + firstIndex;
		// 每页最后一格或紧接最后一个表情的格子显示删除键
		if(position != 20 && curItem != itemCount){
			if(curItem < itemCount){
				// setBackground needs Jelly Bean, so older devices use setBackgroundDrawable.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
					emojiView.setBackground(EmojiProvider.getDisplayDrawable(context,
							curItem));
				}
				else {
					emojiView.setBackgroundDrawable(EmojiProvider.getDisplayDrawable(context,
							curItem));
				}
			}
		}
		else{
			emojiView.setBackgroundResource(R.drawable.ic_emoji_del);
		}
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParams.width = (int) (iconSize);
		layoutParams.height = (int) (iconSize);
		emojiView.setLayoutParams(layoutParams);
		relativeLayout.setGravity(Gravity.CENTER);
		relativeLayout.addView(emojiView);

		return relativeLayout;
	}

}
