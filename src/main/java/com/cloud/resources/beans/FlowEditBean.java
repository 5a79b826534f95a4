/*
 * Pairs a name and an arbitrary tag object with a View and, optionally, a TextView. The
 * constructors only pass their arguments to the setters, so later setter calls can replace any of
 * them.
 */
package com.cloud.resources.beans;

import android.view.View;
import android.widget.TextView;

public class FlowEditBean {

	private String name = "";
	private Object tag = "";

	private View view = null;
	private TextView textview = null;

	public FlowEditBean(String name, Object tag, View view) {
		setName(name);
		setTag(tag);
		setView(view);
	}

	/**
	 * Runs the three-argument constructor first and then sets the text view; the three-argument
	 * constructor alone leaves textview null.
	 */
	public FlowEditBean(String name, Object tag, View view, TextView textview) {
		this(name, tag, view);
		setTextview(textview);
	}

	public String getName() {
		return name;
	}

	public Object getTag() {
		return tag;
	}

	public TextView getTextview() {
		return textview;
	}

	public View getView() {
		return view;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public void setTextview(TextView textview) {
		this.textview = textview;
	}

	public void setView(View view) {
		this.view = view;
	}

}
