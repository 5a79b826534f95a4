package com.cloud.basicfun.h5;

import android.app.Activity;
import android.content.Context;

import com.cloud.basicfun.behavior.BehaviorType;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

/** ***************************************************
 * @see baseh5的监听事件
 *************************************************** */
public abstract class OnH5WebViewListener {

	//region 内部方法

	/**
	 * @see 获取template结果中需要调用哪个中间件的 路由前缀
	 * @return 返回路由前缀
	 */
	public abstract String onGetApiBaseUrl();

	/**
	 * @see 需要打开app中的页面(联动控制当前所打开的h5界面是否隐藏)
	 *@param act 当前activity上下文
	 * @param isShow true：显示隐藏的界面 false：隐藏显示的界面
	 */
	public abstract void onShowLogin(Activity act, boolean isShow);

	/**
	 * @see 需要进行分享
	 *
	 * @param shareText 分享内容的json数据
	 */
	public void onShare(String shareText)
	{

	}

	/**
	 * @see 需要获取token的调用
	 *
	 * return 返回token
	 */
	public abstract String onGetToken();

	/**
	 * @see js获取对应中间件结果后调用的函数命名空间名称
	 */
	public abstract String getJsInterfaceName();

	/**
	 * @see 获取关于webviewjs监听对象（传递一个或者多个）
	 * @return 返回对象
	 */
	public Object[] onGetJavascriptInterfaces()
	{
		// The default null adds no extra script objects. Subclasses must implement the abstract
		// callbacks. The others do nothing by default, so page calls such as share,
		// realNameCallback, jdAuthCall and openAliAuth are dropped unless overridden.
		return null;
	}

	/**
	 * @see 获取h5页面中指定id的元素的内容
	 * @param id id
	 */
	public void getH5TagContent(String id)
	{

	}

	/**
	 * @see 实名认证回调
	 * @param json 返回数据
	 */
	public void realNameCallback(String json)
	{

	}

	/**
	 * @see 需要在app内打开过外部链接，通知app内部页面加载外部链接条转方式，若为false则进行app-start协议的内部功能页面打开
	 * @param url 返回的外部链接
	 * @return true：需要进行app内部跳转标记  false：进行外部链接的加载
	 */
	public abstract boolean onUrlListener(String url);

	/**
	 * @see 根据h5背景是否为白色更新标题栏颜色
	 */
	public void onHeadLineColor(boolean isWhite)
	{

	}

	/**
	 * @see 打开apk内部的界面根据传递的url scheme进行
	 */
	public abstract void onOpenAppUiBySchemeUrl(String schemeUrl);

	/**
	 * @see web加载完毕的回调
	 *
	 * @param view webview
	 * @param isSuc 是否成功
	 * @param i 状态码
	 * @param s 描述
	 * @param s1 地址
	 */
	public void onLoadFinished(WebView view, boolean isSuc, int i, String s, String s1)
	{

	}

	/**
	 * @see 更新webview的title内容
	 * @param title 标题
	 */
	public void onReceivedTitle(String title)
	{

	}

	/**
	 * @see h5调用的授权回调
	 */
	public void jdAuthCall(String data)
	{

	}

	/**
	 * @see 打开阿里授权
	 */
	public void openAliAuth(String params)
	{

	}

	/**
	 * @describe 行为统计
	 *
	 * @param mContext 上下文
	 *
	 */
	public void onBehaviorStatistics(Context mContext, String eventID, BehaviorType type, HashMap<String, String> arguments, int eventTypeInt)
	{

	}

	//endregion
}
