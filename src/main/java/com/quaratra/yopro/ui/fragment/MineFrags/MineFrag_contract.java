/*
 * Declares the View and Presenter interfaces that split one screen's work. The View side takes
 * data and login-state calls to show. The Presenter side takes the service phone number, the
 * customer-service action and the showing and dismissing of a phone dialog. Implementations must
 * supply every method listed.
 */
package com.quaratra.yopro.ui.fragment.MineFrags;

import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.base.BasePresenter;
import com.quaratra.yopro.base.BaseView;
import com.quaratra.yopro.entity.MineData;
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.utils.UserUtils;

/**
 * Mine的契约
 */
public interface MineFrag_contract {

    /**
     * View
     */
    interface View extends BaseView {

        void setDatas(MineData datas);

        /**
         * The flag and the number arrive together, so the view decides how to show tel from event.
         */
        void setTel(boolean event, String tel);

        void isNoLogin();

        void isLoginHeadImg(boolean event);

        void setLoginName(boolean isCertification);

        void setCallPhone(String tel);


        void showToast();


        /**
         * The login state is passed with the entity so the view can handle both cases in one call.
         */
        void setMineNewNum(boolean isLogin, NormalEntity entity);
    }


    /**
     * Presenter
     */
    interface Presenter extends BasePresenter {

        void setServiceTel(String phone);

        void doCustomServices();

        /**
         * The dialog is created by the caller and handed in; the presenter only shows or dismisses
         * that instance.
         */
        void showCallDialog(CustomNormalContentDialog phoneDialog);

        void dismissDialog(CustomNormalContentDialog phoneDialog);

        void setMineHeadInfo(UserUtils userUtils);
    }
}
