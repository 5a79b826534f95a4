/*
 * Translates between numeric ids and names for a fixed set of layouts and bindable properties, and
 * builds the binding object for an inflated layout's root view. getLayoutId turns a root view's
 * tag string, such as "layout/view_share_0", into a layout resource id. getDataBinder takes such
 * an id plus the view, checks the tag again, and constructs the single binding class tied to that
 * layout. convertBrIdToString turns a numeric property id into its name by indexing a fixed string
 * table. No per-instance state exists; the only shared data is the static InnerBrLookup table,
 * whose array order decides which id maps to which name.
 */
package android.databinding;

import android.view.View;

/**
 * Each overridden method works only from its arguments and fixed tables, and no method depends on
 * another having run first, so one instance can serve any number of calls in any order.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing to set up: all lookup data lives in switch statements and in the static InnerBrLookup
   * table, so construction takes no arguments and does no work.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Treats the property id as a plain array index into InnerBrLookup.sKeys: 0 yields "_all", 1
   * yields "activityCenterItemModel", and 12 yields "region". An id outside the table yields null
   * instead of an exception.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are checked before indexing because an out-of-range index would throw
    // ArrayIndexOutOfBoundsException; with the current 13-entry table, -1 and 13 both fail this
    // test and return null, while 0 through 12 pass.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      // An unknown id is reported as null, so a caller that uses the returned name without
      // checking it would fail on such ids.
      return null;
    }
    // Example: id 9 passes the range check (0 <= 9 < 13) and returns "payCountTime". Inserting or
    // reordering entries in sKeys changes which name each later id returns.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Builds the binding for a single root view. layoutId selects a case, and inside it the view's
   * tag must equal the string for that same layout, otherwise an exception is thrown, so a view
   * inflated from one layout cannot be bound under another layout's id. A layoutId that matches no
   * case produces null rather than an exception. bindingComponent is passed unchanged to the
   * binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Assigned only after the switch; each case below ends in a return or a throw, so this
    // variable is reached only when layoutId matched no case.
    ViewDataBinding result;
    // A switch on an int requires each case label to be a compile-time constant, so the R.layout
    // fields used below must be constants. Because each case ends in a return or a throw, control
    // never falls into the next case.
    switch (layoutId) {
        // Pattern repeated by each case: a null tag throws RuntimeException, a tag equal to this
        // layout's expected string returns a new binding, and any other tag throws
        // IllegalArgumentException quoting the tag received.
        case com.pelvivel.mibao.R.layout.activity_address_manager:
        // The null check comes first so that a view with no tag gets the plainer "view must have a
        // tag" error instead of the "invalid" message further down.
        if (view.getTag() == null) {
          // This is an unchecked exception, so callers are not forced to catch it, and it
          // propagates straight out of getDataBinder.
          throw new RuntimeException("view must have a tag");
        }
        // The literal is the receiver of equals, so the comparison gives false rather than
        // throwing when the tag is a non-String object; such a tag then takes the
        // IllegalArgumentException path.
        if ("layout/activity_address_manager_0".equals(view.getTag())) {
          // A new binding object is created on each successful call, and nothing is cached here,
          // so two calls with the same view produce two distinct instances.
          return new com.pelvivel.mibao.databinding.ActivityAddressManagerBinding(bindingComponent, view);
        }
      // The message concatenates the tag, which calls its toString, so a non-String tag appears in
      // the message in whatever form its class prints.
      throw new IllegalArgumentException("The tag for activity_address_manager is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.activity_edit_address:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_edit_address_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ActivityEditAddressBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + view.getTag());
        // Trace for a view tagged "layout/activity_enter_code_0": the null check passes, the
        // equals test matches, and an ActivityEnterCodeBinding is returned; the throw at the end
        // of the case is skipped because return leaves the method.
        case com.pelvivel.mibao.R.layout.activity_enter_code:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_enter_code_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ActivityEnterCodeBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for activity_enter_code is invalid. Received: " + view.getTag());
        // A view tagged "layout/activity_write_code_0" but passed with R.layout.activity_enter_psw
        // fails the equals test here and throws IllegalArgumentException naming
        // activity_enter_psw, because the case chosen by layoutId decides which tag is required.
        case com.pelvivel.mibao.R.layout.activity_enter_psw:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_enter_psw_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ActivityEnterPswBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for activity_enter_psw is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.activity_goods_search_result:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_goods_search_result_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ActivityGoodsSearchResultBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for activity_goods_search_result is invalid. Received: " + view.getTag());
        // Example: a view tagged "layout/activity_login_0" with layoutId R.layout.activity_login
        // returns an ActivityLoginBinding. The same view passed with R.layout.activity_enter_psw
        // is rejected in that case instead, since its tag is not "layout/activity_enter_psw_0".
        case com.pelvivel.mibao.R.layout.activity_login:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_login_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ActivityLoginBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.activity_merchant_search_result:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_merchant_search_result_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ActivityMerchantSearchResultBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for activity_merchant_search_result is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.activity_merchant_select_details:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_merchant_select_details_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ActivityMerchantSelectDetailsBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for activity_merchant_select_details is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.activity_message_notification:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_message_notification_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ActivityMessageNotificationBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for activity_message_notification is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.activity_more_goods:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_more_goods_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ActivityMoreGoodsBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for activity_more_goods is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.activity_nearby_merchant:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_nearby_merchant_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ActivityNearbyMerchantBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for activity_nearby_merchant is invalid. Received: " + view.getTag());
        // The tag check is exact equality, so "layout/activity_nearby_shop_map_0" is accepted here
        // but "layout/activity_nearby_merchant_0" is not, even though both names begin with
        // activity_nearby.
        case com.pelvivel.mibao.R.layout.activity_nearby_shop_map:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_nearby_shop_map_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ActivityNearbyShopMapBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for activity_nearby_shop_map is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.activity_product_list_more:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_product_list_more_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ActivityProductListMoreBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for activity_product_list_more is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.activity_select_back_way:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_select_back_way_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ActivitySelectBackWayBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for activity_select_back_way is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.activity_select_deliver_way:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_select_deliver_way_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ActivitySelectDeliverWayBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for activity_select_deliver_way is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.activity_write_code:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_write_code_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ActivityWriteCodeBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for activity_write_code is invalid. Received: " + view.getTag());
        // Here the expected tag is "layout/address_manager_item_view_0", which is also the key
        // that getLayoutId maps back to R.layout.address_manager_item_view, so the two methods
        // agree for this layout.
        case com.pelvivel.mibao.R.layout.address_manager_item_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/address_manager_item_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.AddressManagerItemViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for address_manager_item_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.apply_repair_list:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/apply_repair_list_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ApplyRepairListBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for apply_repair_list is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.bind_user_one_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/bind_user_one_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.BindUserOneViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for bind_user_one_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.cancel_order_list_item_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/cancel_order_list_item_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.CancelOrderListItemViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for cancel_order_list_item_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.cancel_order_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/cancel_order_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.CancelOrderViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for cancel_order_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.change_goods_item_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/change_goods_item_layout_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ChangeGoodsItemLayoutBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for change_goods_item_layout is invalid. Received: " + view.getTag());
        // Each check calls getTag again instead of holding one value, so the value compared and
        // the one quoted in the exception message come from separate calls on the same view.
        case com.pelvivel.mibao.R.layout.discover_activity_center_item_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/discover_activity_center_item_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.DiscoverActivityCenterItemViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for discover_activity_center_item_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.discover_thematic_item_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/discover_thematic_item_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.DiscoverThematicItemViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for discover_thematic_item_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.discover_thematic_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/discover_thematic_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.DiscoverThematicViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for discover_thematic_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.favorites_goods_content_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/favorites_goods_content_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.FavoritesGoodsContentViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for favorites_goods_content_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.favorites_goods_item_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/favorites_goods_item_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.FavoritesGoodsItemViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for favorites_goods_item_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.favorites_shop_content_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/favorites_shop_content_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.FavoritesShopContentViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for favorites_shop_content_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.favorites_shop_item_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/favorites_shop_item_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.FavoritesShopItemViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for favorites_shop_item_view is invalid. Received: " + view.getTag());
        // fragment_product_show and the item_product_show case further down are separate ids with
        // separate tags; a view tagged "layout/item_product_show_0" given this case's id throws
        // rather than returning an ItemProductShowBinding.
        case com.pelvivel.mibao.R.layout.fragment_product_show:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_product_show_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.FragmentProductShowBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for fragment_product_show is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.fragment_remain_evaluated:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_remain_evaluated_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.FragmentRemainEvaluatedBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for fragment_remain_evaluated is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.friends_invite_record_item_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/friends_invite_record_item_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.FriendsInviteRecordItemViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for friends_invite_record_item_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.friends_invite_records_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/friends_invite_records_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.FriendsInviteRecordsViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for friends_invite_records_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.gift_certificates_content_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/gift_certificates_content_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.GiftCertificatesContentViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for gift_certificates_content_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.gift_certificates_list_item_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/gift_certificates_list_item_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.GiftCertificatesListItemViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for gift_certificates_list_item_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.gift_certificates_used_des_item_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/gift_certificates_used_des_item_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.GiftCertificatesUsedDesItemViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for gift_certificates_used_des_item_view is invalid. Received: " + view.getTag());
        // This case and the gift_certificates_used_des_item_view case just above differ only by
        // the item part of their names; their tags differ the same way, so each case accepts only
        // its own tag.
        case com.pelvivel.mibao.R.layout.gift_certificates_used_des_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/gift_certificates_used_des_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.GiftCertificatesUsedDesViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for gift_certificates_used_des_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.goods_search_result_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/goods_search_result_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.GoodsSearchResultViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for goods_search_result_view is invalid. Received: " + view.getTag());
        // item_address_manager and address_manager_item_view are separate cases with separate tags
        // and binding classes; a view tagged for one and passed with the other's id is rejected
        // with IllegalArgumentException.
        case com.pelvivel.mibao.R.layout.item_address_manager:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_address_manager_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ItemAddressManagerBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for item_address_manager is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.item_common_product:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_common_product_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ItemCommonProductBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for item_common_product is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.item_occupation_choose:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_occupation_choose_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ItemOccupationChooseBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for item_occupation_choose is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.item_product_show:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_product_show_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ItemProductShowBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for item_product_show is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.item_remain_evaluated:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_remain_evaluated_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ItemRemainEvaluatedBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for item_remain_evaluated is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.item_rv_store_recommend:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_rv_store_recommend_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ItemRvStoreRecommendBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for item_rv_store_recommend is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.item_rv_store_user_coupon:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_rv_store_user_coupon_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ItemRvStoreUserCouponBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for item_rv_store_user_coupon is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.item_vl_store_new:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_vl_store_new_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ItemVlStoreNewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for item_vl_store_new is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.merchant_goods_item_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/merchant_goods_item_layout_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.MerchantGoodsItemLayoutBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for merchant_goods_item_layout is invalid. Received: " + view.getTag());
        // The comparison is exact character by character and case-sensitive, so the view's tag
        // must be spelled exactly as the literal here, including the letters of
        // message_nitification, or the call throws below.
        case com.pelvivel.mibao.R.layout.message_nitification_item_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/message_nitification_item_layout_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.MessageNitificationItemLayoutBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for message_nitification_item_layout is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.mine_tenancy_list_item_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mine_tenancy_list_item_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.MineTenancyListItemViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for mine_tenancy_list_item_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.mine_tenancy_list_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/mine_tenancy_list_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.MineTenancyListViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for mine_tenancy_list_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.more_goods_item_header:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/more_goods_item_header_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.MoreGoodsItemHeaderBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for more_goods_item_header is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.nearby_merchant_fragment_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/nearby_merchant_fragment_layout_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.NearbyMerchantFragmentLayoutBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for nearby_merchant_fragment_layout is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.nearby_merchant_item_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/nearby_merchant_item_layout_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.NearbyMerchantItemLayoutBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for nearby_merchant_item_layout is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.new_product_rv_item_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/new_product_rv_item_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.NewProductRvItemViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for new_product_rv_item_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.popularity_gv_item_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/popularity_gv_item_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.PopularityGvItemViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for popularity_gv_item_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.product_more_lv_item_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/product_more_lv_item_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ProductMoreLvItemViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for product_more_lv_item_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.product_show_lv_item_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/product_show_lv_item_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ProductShowLvItemViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for product_show_lv_item_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.product_show_region_item_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/product_show_region_item_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ProductShowRegionItemViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for product_show_region_item_view is invalid. Received: " + view.getTag());
        // renew_applied_item_layout here and renew_apply_item_layout further down are separate
        // layouts; their tags differ in "applied" versus "apply", so swapping the two ids sends
        // the view to the exception branch.
        case com.pelvivel.mibao.R.layout.renew_applied_item_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/renew_applied_item_layout_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.RenewAppliedItemLayoutBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for renew_applied_item_layout is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.renew_applied_list_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/renew_applied_list_layout_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.RenewAppliedListLayoutBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for renew_applied_list_layout is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.renew_apply_item_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/renew_apply_item_layout_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.RenewApplyItemLayoutBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for renew_apply_item_layout is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.renew_apply_list_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/renew_apply_list_layout_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.RenewApplyListLayoutBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for renew_apply_list_layout is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.search_merchant_result_item_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/search_merchant_result_item_layout_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.SearchMerchantResultItemLayoutBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for search_merchant_result_item_layout is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.selled_apply_item_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/selled_apply_item_layout_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.SelledApplyItemLayoutBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for selled_apply_item_layout is invalid. Received: " + view.getTag());
        // selled_apply_list and the selled_apply_item_layout case just above produce different
        // binding classes; the id alone picks the class, and the tag only confirms that the view
        // matches that choice.
        case com.pelvivel.mibao.R.layout.selled_apply_list:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/selled_apply_list_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.SelledApplyListBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for selled_apply_list is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.shop_goods_item_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/shop_goods_item_layout_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ShopGoodsItemLayoutBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for shop_goods_item_layout is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.shop_map_item_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/shop_map_item_layout_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ShopMapItemLayoutBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for shop_map_item_layout is invalid. Received: " + view.getTag());
        // A tag with any extra character, such as a trailing space after
        // "layout/third_party_login_view_0", fails the equals test and throws, because no trimming
        // or normalising is done.
        case com.pelvivel.mibao.R.layout.third_party_login_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/third_party_login_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ThirdPartyLoginViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for third_party_login_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.user_evaluate_item_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/user_evaluate_item_layout_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.UserEvaluateItemLayoutBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for user_evaluate_item_layout is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.user_evaluate_layout:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/user_evaluate_layout_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.UserEvaluateLayoutBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for user_evaluate_layout is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.valid_code_bind_view:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/valid_code_bind_view_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ValidCodeBindViewBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for valid_code_bind_view is invalid. Received: " + view.getTag());
        case com.pelvivel.mibao.R.layout.view_login_top_text:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_login_top_text_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ViewLoginTopTextBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for view_login_top_text is invalid. Received: " + view.getTag());
        // Example: layoutId R.layout.view_share with a view tagged "layout/view_share_0" returns a
        // ViewShareBinding built from the given bindingComponent and view; with a null tag the
        // same call throws RuntimeException before any comparison.
        case com.pelvivel.mibao.R.layout.view_share:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_share_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ViewShareBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for view_share is invalid. Received: " + view.getTag());
        // Last case; a layoutId not listed among the cases skips past the switch to the null
        // return below.
        case com.pelvivel.mibao.R.layout.view_top_bar:
        if (view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_top_bar_0".equals(view.getTag())) {
          return new com.pelvivel.mibao.databinding.ViewTopBarBinding(bindingComponent, view);
        }
      throw new IllegalArgumentException("The tag for view_top_bar is invalid. Received: " + view.getTag());
    }
    // Reached only when layoutId matched no case, for example 0, which is what getLayoutId returns
    // for an unknown tag. The caller then gets null rather than an exception, unlike the tag
    // mismatches above, which throw.
    result = null;
    return result;
  }

  /**
   * Overload for a binding that spans several root views; it ignores all its arguments and returns
   * null for each layoutId, so no such binding is produced by this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

    /**
     * Works in the opposite direction from getDataBinder: maps a root view's tag string to the
     * layout resource id that the tag names. A null tag or an unlisted tag returns 0; for example
     * "layout/view_top_bar_0" returns R.layout.view_top_bar, while "layout/view_top_bar_1" returns
     * 0.
     */
    @Override
  public int getLayoutId(String tag) {
    // Starts at 0 so that the default branch can leave the not-found result in place without
    // assigning it.
    int tmpVal = 0;
    // A switch on a null String throws NullPointerException, so null has to be handled before the
    // switch; it returns the same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by equals on the whole string, so the lookup is exact and
    // case-sensitive. Case order has no effect on the result, because each branch stores one id
    // and breaks.
    switch (tag) {
        // Each branch only stores the layout id and breaks, and the id is returned after the
        // switch, so another tag fits in as one more case of the same store-and-break shape.
        case "layout/item_product_show_0":
            tmpVal = com.pelvivel.mibao.R.layout.item_product_show;
            break;
        case "layout/shop_goods_item_layout_0":
            tmpVal = com.pelvivel.mibao.R.layout.shop_goods_item_layout;
            break;
        case "layout/item_common_product_0":
            tmpVal = com.pelvivel.mibao.R.layout.item_common_product;
            break;
        case "layout/activity_nearby_merchant_0":
            tmpVal = com.pelvivel.mibao.R.layout.activity_nearby_merchant;
            break;
        case "layout/activity_message_notification_0":
            tmpVal = com.pelvivel.mibao.R.layout.activity_message_notification;
            break;
        // Branches are in no particular order and none depends on another. Java rejects duplicate
        // String case labels at compile time, so one tag cannot map to two ids.
        case "layout/item_remain_evaluated_0":
            tmpVal = com.pelvivel.mibao.R.layout.item_remain_evaluated;
            break;
        case "layout/activity_more_goods_0":
            tmpVal = com.pelvivel.mibao.R.layout.activity_more_goods;
            break;
        case "layout/message_nitification_item_layout_0":
            tmpVal = com.pelvivel.mibao.R.layout.message_nitification_item_layout;
            break;
        case "layout/merchant_goods_item_layout_0":
            tmpVal = com.pelvivel.mibao.R.layout.merchant_goods_item_layout;
            break;
        case "layout/activity_enter_code_0":
            tmpVal = com.pelvivel.mibao.R.layout.activity_enter_code;
            break;
        case "layout/friends_invite_record_item_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.friends_invite_record_item_view;
            break;
        case "layout/gift_certificates_used_des_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.gift_certificates_used_des_view;
            break;
        case "layout/valid_code_bind_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.valid_code_bind_view;
            break;
        case "layout/more_goods_item_header_0":
            tmpVal = com.pelvivel.mibao.R.layout.more_goods_item_header;
            break;
        case "layout/item_vl_store_new_0":
            tmpVal = com.pelvivel.mibao.R.layout.item_vl_store_new;
            break;
        case "layout/nearby_merchant_fragment_layout_0":
            tmpVal = com.pelvivel.mibao.R.layout.nearby_merchant_fragment_layout;
            break;
        case "layout/friends_invite_records_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.friends_invite_records_view;
            break;
        case "layout/renew_apply_list_layout_0":
            tmpVal = com.pelvivel.mibao.R.layout.renew_apply_list_layout;
            break;
        case "layout/item_rv_store_recommend_0":
            tmpVal = com.pelvivel.mibao.R.layout.item_rv_store_recommend;
            break;
        case "layout/goods_search_result_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.goods_search_result_view;
            break;
        case "layout/favorites_goods_content_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.favorites_goods_content_view;
            break;
        case "layout/product_show_lv_item_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.product_show_lv_item_view;
            break;
        case "layout/renew_applied_item_layout_0":
            tmpVal = com.pelvivel.mibao.R.layout.renew_applied_item_layout;
            break;
        case "layout/favorites_shop_item_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.favorites_shop_item_view;
            break;
        // Example: "layout/bind_user_one_view_0" stores R.layout.bind_user_one_view and breaks;
        // that id, given back to getDataBinder with the same view, selects the bind_user_one_view
        // case, whose tag check then passes.
        case "layout/bind_user_one_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.bind_user_one_view;
            break;
        case "layout/favorites_goods_item_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.favorites_goods_item_view;
            break;
        case "layout/item_address_manager_0":
            tmpVal = com.pelvivel.mibao.R.layout.item_address_manager;
            break;
        case "layout/apply_repair_list_0":
            tmpVal = com.pelvivel.mibao.R.layout.apply_repair_list;
            break;
        case "layout/discover_activity_center_item_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.discover_activity_center_item_view;
            break;
        case "layout/activity_login_0":
            tmpVal = com.pelvivel.mibao.R.layout.activity_login;
            break;
        // Round trip: this branch turns "layout/view_top_bar_0" into R.layout.view_top_bar, and
        // getDataBinder with that id and the same view accepts the tag and builds a
        // ViewTopBarBinding.
        case "layout/view_top_bar_0":
            tmpVal = com.pelvivel.mibao.R.layout.view_top_bar;
            break;
        case "layout/activity_select_back_way_0":
            tmpVal = com.pelvivel.mibao.R.layout.activity_select_back_way;
            break;
        case "layout/activity_goods_search_result_0":
            tmpVal = com.pelvivel.mibao.R.layout.activity_goods_search_result;
            break;
        case "layout/gift_certificates_used_des_item_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.gift_certificates_used_des_item_view;
            break;
        case "layout/activity_enter_psw_0":
            tmpVal = com.pelvivel.mibao.R.layout.activity_enter_psw;
            break;
        case "layout/renew_applied_list_layout_0":
            tmpVal = com.pelvivel.mibao.R.layout.renew_applied_list_layout;
            break;
        case "layout/new_product_rv_item_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.new_product_rv_item_view;
            break;
        // Each label in this switch ends in "_0", so a tag with any other suffix falls to the
        // default branch and yields 0.
        case "layout/selled_apply_list_0":
            tmpVal = com.pelvivel.mibao.R.layout.selled_apply_list;
            break;
        case "layout/gift_certificates_list_item_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.gift_certificates_list_item_view;
            break;
        case "layout/favorites_shop_content_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.favorites_shop_content_view;
            break;
        case "layout/user_evaluate_item_layout_0":
            tmpVal = com.pelvivel.mibao.R.layout.user_evaluate_item_layout;
            break;
        // The number stored is whatever the R.layout constant holds; this method copies constants
        // and computes nothing, so a changed resource value flows through here without edits.
        case "layout/activity_edit_address_0":
            tmpVal = com.pelvivel.mibao.R.layout.activity_edit_address;
            break;
        case "layout/activity_merchant_select_details_0":
            tmpVal = com.pelvivel.mibao.R.layout.activity_merchant_select_details;
            break;
        case "layout/address_manager_item_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.address_manager_item_view;
            break;
        case "layout/third_party_login_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.third_party_login_view;
            break;
        case "layout/search_merchant_result_item_layout_0":
            tmpVal = com.pelvivel.mibao.R.layout.search_merchant_result_item_layout;
            break;
        case "layout/item_rv_store_user_coupon_0":
            tmpVal = com.pelvivel.mibao.R.layout.item_rv_store_user_coupon;
            break;
        case "layout/cancel_order_list_item_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.cancel_order_list_item_view;
            break;
        case "layout/gift_certificates_content_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.gift_certificates_content_view;
            break;
        case "layout/discover_thematic_item_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.discover_thematic_item_view;
            break;
        case "layout/change_goods_item_layout_0":
            tmpVal = com.pelvivel.mibao.R.layout.change_goods_item_layout;
            break;
        // A tag without the "layout/" prefix, such as "fragment_remain_evaluated_0", matches no
        // label and returns 0, because the whole string is compared.
        case "layout/fragment_remain_evaluated_0":
            tmpVal = com.pelvivel.mibao.R.layout.fragment_remain_evaluated;
            break;
        case "layout/item_occupation_choose_0":
            tmpVal = com.pelvivel.mibao.R.layout.item_occupation_choose;
            break;
        case "layout/cancel_order_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.cancel_order_view;
            break;
        case "layout/discover_thematic_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.discover_thematic_view;
            break;
        case "layout/view_share_0":
            tmpVal = com.pelvivel.mibao.R.layout.view_share;
            break;
        case "layout/mine_tenancy_list_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.mine_tenancy_list_view;
            break;
        case "layout/activity_merchant_search_result_0":
            tmpVal = com.pelvivel.mibao.R.layout.activity_merchant_search_result;
            break;
        case "layout/mine_tenancy_list_item_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.mine_tenancy_list_item_view;
            break;
        case "layout/product_show_region_item_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.product_show_region_item_view;
            break;
        case "layout/fragment_product_show_0":
            tmpVal = com.pelvivel.mibao.R.layout.fragment_product_show;
            break;
        case "layout/selled_apply_item_layout_0":
            tmpVal = com.pelvivel.mibao.R.layout.selled_apply_item_layout;
            break;
        case "layout/activity_write_code_0":
            tmpVal = com.pelvivel.mibao.R.layout.activity_write_code;
            break;
        case "layout/activity_nearby_shop_map_0":
            tmpVal = com.pelvivel.mibao.R.layout.activity_nearby_shop_map;
            break;
        case "layout/popularity_gv_item_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.popularity_gv_item_view;
            break;
        case "layout/shop_map_item_layout_0":
            tmpVal = com.pelvivel.mibao.R.layout.shop_map_item_layout;
            break;
        case "layout/nearby_merchant_item_layout_0":
            tmpVal = com.pelvivel.mibao.R.layout.nearby_merchant_item_layout;
            break;
        case "layout/activity_select_deliver_way_0":
            tmpVal = com.pelvivel.mibao.R.layout.activity_select_deliver_way;
            break;
        case "layout/activity_address_manager_0":
            tmpVal = com.pelvivel.mibao.R.layout.activity_address_manager;
            break;
        // activity_product_list_more here and product_more_lv_item_view next are separate keys; a
        // prefix or partial match never selects a branch.
        case "layout/activity_product_list_more_0":
            tmpVal = com.pelvivel.mibao.R.layout.activity_product_list_more;
            break;
        case "layout/product_more_lv_item_view_0":
            tmpVal = com.pelvivel.mibao.R.layout.product_more_lv_item_view;
            break;
        case "layout/user_evaluate_layout_0":
            tmpVal = com.pelvivel.mibao.R.layout.user_evaluate_layout;
            break;
        case "layout/view_login_top_text_0":
            tmpVal = com.pelvivel.mibao.R.layout.view_login_top_text;
            break;
        case "layout/renew_apply_item_layout_0":
            tmpVal = com.pelvivel.mibao.R.layout.renew_apply_item_layout;
            break;
        // Unknown tags leave tmpVal at 0 and nothing is thrown, so from the result alone a caller
        // cannot tell an unknown tag from a null one.
        default:
            break;
    }
    // The result is either a layout id from one of the branches above or 0.
    return tmpVal;
  }

  /**
   * Keeps the property-name table in its own nested class, so under Java's class-initialization
   * rules the array is built only on the first access to sKeys, not when the mapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The position of each entry is the numeric id that convertBrIdToString accepts, from "_all"
     * at 0 to "region" at 12. The field is static, so one array is shared by every mapper
     * instance.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"activityCenterItemModel"
      ,"adapter"
      ,"head"
      ,"info"
      ,"item"
      ,"itemModel"
      ,"model"
      ,"otherReason"
      ,"payCountTime"
      ,"product"
      ,"products"
      ,"region"};
  }
}
