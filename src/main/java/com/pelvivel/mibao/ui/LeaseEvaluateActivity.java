/*
 * Lets a user rate and review a lease, or view a review already saved, depending on the
 * EVALUATE_STATE extra. onCreate reads the extras, binds the views and sets them up; state 0
 * leaves the rating, text and images editable, and state 1 locks them and loads the saved review
 * through commentCallback. A submit click asks the image editor to check and upload its pictures,
 * and its completion callback, uploadListener, feeds the uploaded image keys into
 * submitEvaluation. That method checks the input, posts the review, and commentCallback then shows
 * a toast, refreshes the pending-review list and closes the screen.
 */
package com.pelvivel.mibao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.piceditors.ImageEditorView;
import com.cloud.basicfun.piceditors.OnReviewImageListener;
import com.cloud.basicfun.piceditors.OnUploadCompletedListener;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.beans.BaseImageItem;
import com.cloud.resources.dialog.LoadingDialog;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.credit.UploadType;
import com.pelvivel.mibao.api.ServiceRequests;
import com.pelvivel.mibao.beans.MyCommentListItem;
import com.pelvivel.mibao.beans.UserImageItem;
import com.pelvivel.mibao.beans.CommentInfo;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.RefreshEvents;
import com.pelvivel.mibao.widgets.InputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 租赁评价
 */
public class LeaseEvaluateActivity extends BaseActivity {
  public static final String EVALUATE_STATE = "LeaseEvaluateActivity.100";
  public static final String ORDER_INFO = "LeaseEvaluateActivity.101";
  @BindView(R.id.head_hv)
  HeadView headHv;
  @BindView(R.id.totality_rating_rb)
  RatingBar totalityRatingRb;
  @BindView(R.id.feedback_et)
  InputEditText feedbackEt;
  @BindView(R.id.lease_submit)
  TextView leaseSubmit;
  @BindView(R.id.pic_choose_psev)
  ImageEditorView picChoosePsev;
  /**
   * 0 makes the form editable with a submit button; 1 locks it and fetches the saved review; any
   * other value locks it without fetching.
   */
  private int evaluateState = 0;
  private MyCommentListItem commentItem;
  private LoadingDialog loadingDialog = new LoadingDialog();

  /**
   * Wraps each preview path in a UserImageItem so the preview screen opens on the same tapped
   * position.
   */
  private OnReviewImageListener reviewImageListener = new OnReviewImageListener() {
    @Override
    public void onReview(List<String> paths, int position) {
      List<UserImageItem> userImageItems = new ArrayList<UserImageItem>();
      for (String path : paths) {
        UserImageItem item = new UserImageItem();
        item.setUrl(path);
        userImageItems.add(item);
      }
      PreviewImageActivity.startActivity(getActivity(), userImageItems, position, true);
    }
  };

  /**
   * Submission runs only from here, so the review is posted after the image editor has finished
   * its uploads.
   */
  private OnUploadCompletedListener uploadListener = new OnUploadCompletedListener() {

    @Override
    public void onUploadCompleted(TreeMap<Integer, String> keyPairs) {
      submitEvaluation(keyPairs);
    }
  };

  private ServiceRequests commentCallback = new ServiceRequests() {
    @Override
    protected void handleComments(CommentInfo bean) {
      super.handleComments(bean);
      // A null payload leaves the locked form empty; the loading dialog is still closed in
      // onRequestCompleted.
      CommentInfo item = bean.getData();
      if (item != null) {
        totalityRatingRb.setRating(item.getScore());
        feedbackEt.setText(item.getContent());
        // A missing or unparsable image list becomes an empty list, so bindImages still gets
        // called with no paths.
        List<BaseImageItem> imageItems = JsonUtils.parseArray(item.getCommentImgUrl(), BaseImageItem.class);
        if (imageItems == null) {
          imageItems = new ArrayList<>();
        }
        String coverPath = imageItems.isEmpty() ? null : imageItems.get(0).getUrl();
        List<String> paths = new ArrayList<>();
        for (BaseImageItem iteme : imageItems) {
          paths.add(CommonHelper.getRawImgUrlFormat(iteme.getUrl()));
        }
        picChoosePsev.bindImages(paths);
      }
    }

    @Override
    protected void onRequestCompleted() {
      super.onRequestCompleted();
      // Closes the dialog opened by either request, on success or on failure.
      loadingDialog.dismiss();
    }

    @Override
    protected void handleCommentsComment(BaseBean item) {
      ToastUtils.showLong(getActivity(), "评论成功");
      // Refreshes the pending-review list so it reflects the review just posted.
      RefreshEvents.refreshRemainEvaluatedList();
      RedirectUtils.finishActivity(getActivity());
    }
  };


  private void loadExtras() {
    Bundle bundle = getIntent().getExtras();
    // Must run before setupViews, which reads evaluateState to decide what is editable.
    evaluateState = bundle.getInt(EVALUATE_STATE);
    commentItem = bundle.getParcelable(ORDER_INFO);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards picker results to the image editor, which started those requests through
    // setActivity.
    picChoosePsev.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_lease_evaluate);
    loadExtras();
    // Binding has to come before the head listener and setupViews, which both use the bound
    // fields.
    ButterKnife.bind(this);
    headHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
      @Override
      public void onBackClick(HeadView.HeadBackTypeMode type, View view) {
        if (HeadView.HeadBackTypeMode.returnIcon == type) {
          RedirectUtils.finishActivity(getActivity());
        }
      }
    });
    setupViews();
    if (evaluateState == 1) {
      loadingDialog.showDialog(LeaseEvaluateActivity.this, "请稍候", null);
      // The saved review is looked up by the item id, whereas submitEvaluation posts by the order
      // id.
      commentCallback.comments(LeaseEvaluateActivity.this, String.valueOf(commentItem.getId()));
    }
  }

  private void setupViews() {
    picChoosePsev.setAllowDel(evaluateState == 0);
    picChoosePsev.setAddImage(evaluateState == 0);
    picChoosePsev.setActivity(this);
    picChoosePsev.setOnReviewImageListener(reviewImageListener);
    picChoosePsev.setOnUploadCompletedListener(uploadListener);
    picChoosePsev.setOssAssumeRoleUrl(UploadType.goods.getUrl());
    // The rating is read as a 0–5 value on submit.
    totalityRatingRb.setMax(5);
    totalityRatingRb.setEnabled(evaluateState == 0);
    totalityRatingRb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
      @Override
      public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // the rating is read when the evaluation is submitted
      }
    });
    feedbackEt.setEnabled(evaluateState == 0);
    leaseSubmit.setVisibility(evaluateState == 0 ? View.VISIBLE : View.GONE);
  }

  @OnClick(R.id.lease_submit)
  public void OnSubmitClick(View view) {
    // Does not post directly; the post happens when uploadListener receives the uploaded keys.
    picChoosePsev.checkAndUploads();
  }

  private void submitEvaluation(TreeMap<Integer, String> keyPairs) {
    try {
      // The cast truncates the rating, so 3.5 stars becomes 3 and 0.5 becomes 0, which fails the
      // next check.
      int sorce = (int) totalityRatingRb.getRating();
      String context = feedbackEt.getText().toString();
      // Both checks return before the loading dialog opens, so nothing is left on screen to
      // dismiss.
      if (sorce == 0) {
        ToastUtils.showShort(this, "请评分~~");
        return;
      }
      if (TextUtils.isEmpty(context)) {
        ToastUtils.showShort(this, "请填写反馈内容~~");
        return;
      }
      List<Map<String, String>> imgList = new ArrayList<>();
      // TreeMap walks its keys in ascending order, so {0:"a", 1:"b"} becomes [{"url":"a"},
      // {"url":"b"}] and keeps the editor's order.
      for (Map.Entry<Integer, String> pair : keyPairs.entrySet()) {
        Map<String, String> imgs = new HashMap<>();
        imgs.put("url", pair.getValue());
        imgList.add(imgs);
      }
      String imgStr = JsonUtils.toStr(imgList);
      loadingDialog.showDialog(LeaseEvaluateActivity.this, R.string.submiting_just, null);
      // Sends the order id, score, text, image JSON and goods details; the dialog opened above is
      // closed in onRequestCompleted.
      commentCallback.commentsComment(LeaseEvaluateActivity.this, String.valueOf(commentItem.getOrderId()), sorce, context, imgStr, commentItem.getGoodsImgUrl(), commentItem.getGoodsId(),
          commentItem.getGoodsName(), commentItem.getOriginalPrice());
    } catch (Exception e) {
      // Any exception while building or sending the request is only logged, and the form stays
      // open.
      Logger.L.error(e);
    }
  }

}
