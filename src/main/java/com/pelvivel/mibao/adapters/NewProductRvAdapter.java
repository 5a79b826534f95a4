/*
 * Turns a list of NewProductSmallViewModel objects into RecyclerView rows, plus one extra row
 * after the last product. The count, view-type and create/bind methods must agree on one rule.
 * When the list is non-empty, positions 0 to size-1 are product rows (type 1), and position size
 * is the extra row (type 0) built from more_item_view. Product rows are inflated through data
 * binding with the caller's layout id, and each model is pushed in through the caller's variable
 * id. Every row, including the extra one, reports clicks by position to one optional listener.
 */
package com.pelvivel.mibao.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.core.ObjectJudge;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.databinding.NewProductRvItemViewBinding;
import com.pelvivel.mibao.viewModels.NewProductSmallViewModel;

import java.util.List;

/** 新品上架页面 adapter
 **/
public class NewProductRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;
	private List<NewProductSmallViewModel> products;
	/**
	 * Stays null until setOnRvClickListener is called, and clicks are ignored while it is null.
	 */
	OnItemClickListener itemClickListener;
	/**
	 * Must point to a layout whose binding class is NewProductRvItemViewBinding, because
	 * onCreateViewHolder casts the inflated binding to that type.
	 */
	private int layoutId;
	private int bindingVariableId;

	public NewProductRvAdapter(Context context, List<NewProductSmallViewModel> products, int layoutId, int bindingVariableId) {
		this.context = context;
		this.products = products;
		this.layoutId = layoutId;
		this.bindingVariableId = bindingVariableId;
	}

	@Override
	public int getItemCount() {
		// Adds one slot for the trailing extra row when there are products. With 3 products the
		// count is 4, and a null or empty list gives 0 rows.
		return ObjectJudge.isNullOrEmpty(products) ? 0 : products.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// With 3 products, positions 0–2 give 1 and position 3 gives 0. The -1 case is never asked
		// for, since an empty list yields no rows.
		return products.isEmpty() ? -1 : position == products.size() ? 0 : 1;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// Only product rows carry a binding, so the extra row is left as inflated.
		if (getItemViewType(position) == 1) {
			ProductViewHolder viewHolder = (ProductViewHolder) holder;
			viewHolder.binding.setVariable(bindingVariableId, products.get(position));
			// Applies the new variable now rather than on the next frame, so a recycled row never
			// shows the previous item's data.
			viewHolder.binding.executePendingBindings();
		}
		// The position is captured when the row is bound. Tapping the extra row reports
		// products.size().
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemClickListener != null)
					itemClickListener.onItemClick(position);
			}
		});


	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		if (viewType == 1) {
			// Type 1 gets a data-binding inflation, and the holder keeps the binding so
			// onBindViewHolder can set variables later.
			NewProductRvItemViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), this.layoutId, parent, false);
			ProductViewHolder viewHolder = new ProductViewHolder(binding.getRoot());
			viewHolder.binding = binding;
			holder = viewHolder;
		} else {
			// Every type other than 1 falls back to the fixed extra-row layout.
			View view = LayoutInflater.from(context).inflate(R.layout.more_item_view, parent, false);
			holder = new MoreViewHolder(view);
		}
		return holder;
	}

	public void setOnRvClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}


	public interface OnItemClickListener {
		void onItemClick(int position);
	}

	class MoreViewHolder extends RecyclerView.ViewHolder {

		public MoreViewHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Holds the binding object alongside the row view. onCreateViewHolder sets it right after
	 * construction.
	 */
	class ProductViewHolder extends RecyclerView.ViewHolder {
		NewProductRvItemViewBinding binding;

		public ProductViewHolder(View itemView) {
			super(itemView);
		}
	}

}
