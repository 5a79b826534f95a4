/*
 * Wraps the app's share, feedback, statistics, scan-rule, invite, authorisation, liveness-check
 * and image-info calls as asynchronous requests. Every method except requestImageInfo passes
 * requestObject three things: the UserShareApi interface, a BaseSubscriber that receives the
 * parsed response, and a Func1 that builds that call's RetrofitParams from the interface instance.
 * Results go either to the caller's OnSuccessfulListener or to a protected hook, such as
 * onFeedbackResult, that a subclass overrides. requestImageInfo skips requestObject and fetches
 * JSON directly through OkRxManager.
 */
package com.pelvivel.mibao.api;

import android.content.Context;
import android.text.TextUtils;

import com.cloud.basicfun.beans.InfoExifBean;
import com.cloud.core.Action;
import com.cloud.core.Func1;
import com.cloud.core.annotations.ApiCheckAnnotation;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.BaseSubscriber;
import com.cloud.core.okrx.OkRxManager;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.okrx.RequestState;
import com.cloud.core.okrx.ResultState;
import com.cloud.core.utils.JsonUtils;
import com.pelvivel.mibao.beans.BizTokenResult;
import com.pelvivel.mibao.beans.EntryResponse;
import com.pelvivel.mibao.beans.InviteInfo;
import com.pelvivel.mibao.beans.ListResult2;
import com.pelvivel.mibao.beans.ShareChannelBean;
import com.pelvivel.mibao.beans.ShareContentBean;
import com.pelvivel.mibao.beans.StringResult;
import com.pelvivel.mibao.credit.ContentType;
import com.pelvivel.mibao.credit.StatisticType;
import com.pelvivel.mibao.utils.ObjectRequestService;

public class CommonApi extends ObjectRequestService {
	/**
	 * Fetches share-channel settings for a scene and platform, and the annotation asks for network
	 * only, not a token. With a null listener the response is dropped without error, and a
	 * listener always gets a null extra.
	 */
	@ApiCheckAnnotation(IsNetworkValid=true, IsTokenValid=false)
	public void shareChannel(final Context context, final String scene, final String platform, final OnSuccessfulListener<ShareChannelBean> listener) {
		requestObject(context, UserShareApi.class, this,new BaseSubscriber<ShareChannelBean, CommonApi>(context, this) {
			@Override
			protected void onSuccessful(ShareChannelBean data, String flag) {
				deliverShareChannel(data,flag);
			}

			private void deliverShareChannel(ShareChannelBean data, String flag) {
				if(listener != null) {
					listener.onSuccessful(data, flag, null);
				}
			}
		}, new Func1<UserShareApi, RetrofitParams>() {
			@Override
			public RetrofitParams call(UserShareApi data) {
				// scene and platform are final so the Func1 can read them, and they go to the
				// server exactly as given.
				return data.shareChannel(scene,platform);
			}
		});
	}

	/**
	 * Follows the same flow as shareChannel but sends no request parameters.
	 */
	@ApiCheckAnnotation(IsNetworkValid=true, IsTokenValid=false)
	public void requestShareContent(final Context context,final OnSuccessfulListener<ShareContentBean> listener) {
		requestObject(context, UserShareApi.class,this, new BaseSubscriber<ShareContentBean, CommonApi>(context, this) {
			@Override
			protected void onSuccessful(ShareContentBean data, String flag) {
				deliverShareContent(data,flag);
			}

			private void deliverShareContent(ShareContentBean data, String flag) {
				if(listener != null) {
					listener.onSuccessful(data, flag, null);
				}
			}
		}, new Func1<UserShareApi, RetrofitParams>() {
			@Override
			public RetrofitParams call(UserShareApi data) {
				return data.requestShareContent();
			}
		});
	}
	/**
	 * Needs a token. The result does not reach a listener: it goes to onFeedbackResult, so a
	 * caller sees it only by subclassing and overriding that hook.
	 */
	@ApiCheckAnnotation(IsNetworkValid=true, IsTokenValid=true)
	public void submitFeedbackInfo(final Context context, final String contact) {
		requestObject(context, UserShareApi.class,this,new BaseSubscriber<BaseBean, CommonApi>(context, this) {
			@Override
			protected void onSuccessful(BaseBean data, String flag) {
                deliverFeedbackResult(data);
			}

            private void deliverFeedbackResult(BaseBean data) {
                onFeedbackResult(data);
			}
		}, new Func1<UserShareApi, RetrofitParams>() {
			@Override
			public RetrofitParams call(UserShareApi data) {
				return data.submitFeedbackInfo(contact);
			}
		});
	}

	/**
	 * Empty by default, so a successful feedback submission does nothing unless a subclass
	 * overrides this.
	 */
	protected void onFeedbackResult(BaseBean data) {
	}

	/**
	 * Sends the friend id with a token-checked request. The subscriber overrides no success
	 * method, so the response is handled only by BaseSubscriber's own behaviour.
	 */
	@ApiCheckAnnotation(IsNetworkValid=true, IsTokenValid=true)
	public void shareReceiveIntegral(final Context context, final String ifriendId) {
		requestObject(context, UserShareApi.class,this, new BaseSubscriber<ShareChannelBean, CommonApi>(context, this) {
		}, new Func1<UserShareApi, RetrofitParams>() {
			@Override
			public RetrofitParams call(UserShareApi data) {
				return data.shareReceiveIntegral(ifriendId);
			}
		});
	}

	@ApiCheckAnnotation(IsNetworkValid=true, IsTokenValid=true)
	public void shareCallback(final Context context, final ContentType contentType, final String id, final OnSuccessfulListener<BaseBean> listener) {
		// A null contentType sends nothing and never calls the listener. Otherwise the enum
		// constant's name(), not an ordinal or custom value, is sent together with id.
		if(contentType != null) {
			requestObject(context, UserShareApi.class, this, new BaseSubscriber<BaseBean, CommonApi>(context, this) {
				@Override
				protected void onSuccessful(BaseBean data, String flag) {
					if (listener != null) {
						listener.onSuccessful(data, flag, null);
					}
				}
			}, new Func1<UserShareApi, RetrofitParams>() {
				@Override
				public RetrofitParams call(UserShareApi data) {
					return data.shareCallback(contentType.name(), id);
				}
			});
		}
	}

	@ApiCheckAnnotation(IsNetworkValid=true, IsTokenValid=false)
	public void userStatistics(final Context context, StatisticType statisticType, final String scene, final String page, final OnSuccessfulListener<BaseBean> listener) {
		// This handler uses the three-argument onSuccessful, so the extra set below is passed
		// through to the listener.
		BaseSubscriber<BaseBean, CommonApi> subscriber = new BaseSubscriber<BaseBean, CommonApi>(context, this) {
			@Override
			protected void onSuccessful(BaseBean data, String flag, Object extra) {
                if(listener != null) {
					listener.onSuccessful(data, flag, extra);
                }
			}

		};
		// Storing statisticType as the subscriber's extra lets one listener shared across several
		// statistic types tell which request finished.
		subscriber.setExtra(statisticType);
		requestObject(context, UserShareApi.class,this,subscriber, new Func1<UserShareApi, RetrofitParams>() {
			@Override
			public RetrofitParams call(UserShareApi data) {
				// The server receives statisticType.getValue(), not the enum name, unlike
				// shareCallback.
				return data.userStatistics(statisticType.getValue(), scene, page);
			}
		});
	}

	@ApiCheckAnnotation(IsNetworkValid=true, IsTokenValid=false)
	public void getScanRule(final Context context, final int corTerminal, final String page, final OnSuccessfulListener<EntryResponse> listener) {
		requestObject(context, UserShareApi.class,this, new BaseSubscriber<EntryResponse, CommonApi>(context, this) {
			// The four-argument onSuccessful is used so the ResultState reaches the listener along
			// with the data, flag and extra.
			@Override
			protected void onSuccessful(ResultState state, EntryResponse data, String flag, Object extra) {
                deliverScanRule(state, data,flag, extra);
			}

			private void deliverScanRule(ResultState state, EntryResponse data, String flag, Object extra) {
				if(listener != null) {
					listener.onSuccessful(state, data, flag, extra);
				}
			}
		}, new Func1<UserShareApi, RetrofitParams>() {
			@Override
			public RetrofitParams call(UserShareApi data) {
				// The first argument is fixed at 1 for every call, and only corTerminal and page
				// vary.
				return data.getScanRule(1, corTerminal, page);
			}
		});
	}

	@ApiCheckAnnotation(IsNetworkValid=true, IsTokenValid=true)
	public void userUserInviteRecodeList(final Context context, String reqKey) {
		BaseSubscriber<ListResult2, CommonApi> subscriber = new BaseSubscriber<ListResult2, CommonApi>(context, this) {
			@Override
			protected void onSuccessful(ListResult2 data, String flag) {
				deliverInviteRecords(data,flag);
			}

			private void deliverInviteRecords(ListResult2 data, String flag) {
				onInviteRecordList(data,flag);
			}
		};
		// reqKey is attached before requestObject runs, so the subscriber carries it for the whole
		// request. Results go to onInviteRecordList rather than to a listener.
		subscriber.setReqKey(reqKey);
		requestObject(context, UserShareApi.class,this,subscriber, new Func1<UserShareApi, RetrofitParams>() {
			@Override
			public RetrofitParams call(UserShareApi data) {
				return data.userUserInviteRecodeList();
			}
		});
	}

	/**
	 * Empty by default, so subclasses override this to receive the invite record list and its
	 * flag.
	 */
	protected void onInviteRecordList(ListResult2 data, String flag) {
	}

	@ApiCheckAnnotation(IsNetworkValid=true, IsTokenValid=false)
	public void requestThirdAuthorise(final Context context, final String authCode, final OnSuccessfulListener<StringResult> listener) {
		BaseSubscriber<StringResult, CommonApi> subscriber = new BaseSubscriber<StringResult, CommonApi>(context, this) {
			@Override
			protected void onSuccessful(StringResult data, String flag) {
				deliverThirdAuthorise(data,flag);
			}

			private void deliverThirdAuthorise(StringResult data, String flag) {
				if(listener != null) {
					listener.onSuccessful(data, flag, null);
				}
			}
		};
		// The same authCode serves as the subscriber's request key and as the request parameter.
		subscriber.setReqKey(authCode);
		requestObject(context, UserShareApi.class,this, subscriber, new Func1<UserShareApi, RetrofitParams>() {
			@Override
			public RetrofitParams call(UserShareApi data) {
				return data.requestThirdAuthorise(authCode);
			}
		});
	}

	@ApiCheckAnnotation(IsNetworkValid=true, IsTokenValid=true)
	public void shareType(final Context context, final String type, final OnSuccessfulListener<ShareChannelBean> listener) {
		requestObject(context, UserShareApi.class,this, new BaseSubscriber<ShareChannelBean, CommonApi>(context, this) {
			@Override
			protected void onSuccessful(ShareChannelBean data, String flag) {
				deliverShareType(data,flag);
			}

			private void deliverShareType(ShareChannelBean data, String flag) {
				if(listener != null) {
					listener.onSuccessful(data, flag, null);
				}
			}
		}, new Func1<UserShareApi, RetrofitParams>() {
			@Override
			public RetrofitParams call(UserShareApi data) {
				return data.shareType(type);
			}
		});
	}

	@ApiCheckAnnotation(IsNetworkValid=true, IsTokenValid=true)
	public void liveCheck(final Context context, final String securityKey, final byte[] imageBytes, final OnSuccessfulListener<BizTokenResult> listener) {
		requestObject(context, UserShareApi.class,this, new BaseSubscriber<BizTokenResult, CommonApi>(context, this) {
			@Override
			protected void onSuccessful(ResultState resState, BizTokenResult data, String flag, Object extra) {
				deliverLiveCheck(resState, data,flag,extra);
			}

			private void deliverLiveCheck(ResultState resState, BizTokenResult data, String flag, Object extra) {
				if(listener != null) {
					// The listener receives the payload inside the BizTokenResult, taken from
					// getData(), not the wrapper itself, along with the ResultState and extra.
					listener.onSuccessful(resState, data.getData(), flag, extra);
				}
			}
		}, new Func1<UserShareApi, RetrofitParams>() {
			@Override
			public RetrofitParams call(UserShareApi data) {
				return data.liveCheck(securityKey, imageBytes);
			}
		});
	}

	@ApiCheckAnnotation(IsNetworkValid=true, IsTokenValid=true)
	public void requestUsersToCodeView(final Context context) {
		requestObject(context, UserShareApi.class,this, new BaseSubscriber<InviteInfo, CommonApi>(context, this) {
			@Override
			protected void onSuccessful(InviteInfo data,String flag) {
				// The flag is dropped here, and only the InviteInfo reaches onUsersToCodeResult.
				deliverUsersToCode(data,flag);
			}
			private void deliverUsersToCode(InviteInfo data, String flag) {
				onUsersToCodeResult(data);
			}
		}, new Func1<UserShareApi, RetrofitParams>() {
			@Override
			public RetrofitParams call(UserShareApi data) {
				return data.requestUsersToCodeView();
			}
		});
	}

	/**
	 * Empty by default, so subclasses override this to receive the invite info.
	 */
	protected void onUsersToCodeResult(InviteInfo data) {
	}

	@ApiCheckAnnotation(IsNetworkValid=true, IsTokenValid=true)
	public void requestImageInfo(final Context context, final String url,final Object extras, final OnSuccessfulListener<InfoExifBean> listener) {
		// OSS image-processing query returning the image's info as JSON
		String imageUrl=String.format("%s?x-oss-process=image/info",url);
		// Goes through OkRxManager directly, so UserShareApi and the requestObject flow are not
		// involved. For example, url "img/a.jpg" is requested as
		// "img/a.jpg?x-oss-process=image/info".
		OkRxManager.getInstance().get(context,imageUrl,null,null,false,"",0L, new Action<String>() {
			@Override
			public void call(String data) {
				// An empty body, or a null result from parseT, produces no callback. Otherwise the
				// listener gets the bean, an empty flag and the caller's extras unchanged.
				if(!TextUtils.isEmpty(data)){
					InfoExifBean bean= JsonUtils.parseT(data,InfoExifBean.class);
					if(listener != null&&bean!=null) {
						listener.onSuccessful(bean,"",extras);
					}
				}

			}
		}, new Action<RequestState>() {
			@Override
			public void call(RequestState data) {
				// Only the Completed state triggers onRequestCompleted, and all other request
				// states are ignored here.
				if (data == RequestState.Completed)
					onRequestCompleted();
			}
		},null, "");
	}

}
