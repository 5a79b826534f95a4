/*
 * Fragment for the chat extension panel; its only handled action opens an image picker and
 * forwards the chosen images to a send listener. onCreateView inflates the layout and wires the
 * image row's click. onClick sets the shared dialog's limits and shows it, and the host must route
 * activity results through onActivityResult so the dialog receives the picker's result. When a
 * selection completes, the images are wrapped in a share payload tagged as an image message and
 * passed to the listener from setOnMessageActionBarListener; with no listener set, the selection
 * is dropped.
 */
package com.cloud.im.components;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.beans.SelectImageProperties;
import com.cloud.basicfun.dialogs.ImageSelectDialog;
import com.cloud.im.R;
import com.cloud.im.beans.ShareContent;
import com.cloud.im.enums.MessageType;

import java.util.List;

public class FunsFragment extends BaseFragment implements View.OnClickListener, ActivityResultListener {


    private View selectImageView = null;
    private SendActionListener messageActionBarListener = null;

    private void initViews(View rootView) {


        this.selectImageView = rootView.findViewById(R.id.sel_image_rl);
        this.selectImageView.setOnClickListener(this);
    }

    public static FunsFragment newInstance() {

        FunsFragment contactFragment = new FunsFragment();
        return  contactFragment;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Hands the result to the dialog together with this fragment's own activity, not the
        // activity argument.
        this.imageSelectDialog.onActivityResult(getActivity(), requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.sel_image_rl){
            // Limits are reapplied on every click before show: a max file size of 512, a 960x960
            // max image size, up to 9 images, and the camera option offered.
            this.imageSelectDialog.setMaxFileSize(512);
            this.imageSelectDialog.setMaxImageHeight(960);
            this.imageSelectDialog.setMaxImageWidth(960);
            this.imageSelectDialog.setMaxSelectNumber(9);
            this.imageSelectDialog.setShowTakingPictures(true);

            this.imageSelectDialog.show(getActivity());

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so no container layout params are applied to the root view.
        View view = View.inflate(getContext(), R.layout.rx_funs_fragment_layout, null);
        initViews(view);
        return view;
    }


    public void setOnMessageActionBarListener(SendActionListener listener) {
        this.messageActionBarListener = listener;
    }


    /**
     * A field initializer runs at construction, so the dialog exists before onClick or
     * onActivityResult can reach it.
     */
    private ImageSelectDialog imageSelectDialog = new ImageSelectDialog() {
        @Override
        protected void onSelectCompleted(List<SelectImageProperties> selectImages, Object tag) {

            if(messageActionBarListener != null){

                ShareContent shareContent = new ShareContent();
                shareContent.setImages(selectImages);
                messageActionBarListener.onSendActionMessage(MessageType.Image, shareContent);
            }

        }
    };

}
