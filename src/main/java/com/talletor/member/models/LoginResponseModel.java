/*
 * Response wrapper whose payload, typed through the parameter of CommonJsonObjModel, is a
 * LoginData object. LoginData holds an OTP dto string, a last login date as a long, a token
 * response and a captcha string.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.model.TokenResponse;

public class LoginResponseModel extends CommonJsonObjModel<LoginResponseModel.LoginData> implements Parcelable {

    /**
     * Inner, non-static class, so creating a LoginData needs an enclosing LoginResponseModel
     * instance.
     */
    public class LoginData extends ApplicationDataModel implements Parcelable{
        @Expose
        private String otpDto;
        /**
         * Kept as a raw long with no conversion here. A missing JSON key leaves it at 0.
         */
        @Expose
        private long lastLoginDate;
        @Expose
        private TokenResponse token;
        @Expose
        private String captcha;

        /**
         * Passes the Parcel on to the constructor of ApplicationDataModel.
         */
        protected LoginData(Parcel in) {
            super(in);
        }

        public String getOtpDto() {
            return otpDto;
        }

        public void setOtpDto(String otpDto) {
            this.otpDto = otpDto;
        }

        public long getLastLoginDate() {
            return lastLoginDate;
        }

        public void setLastLoginDate(long lastLoginDate) {
            this.lastLoginDate = lastLoginDate;
        }

        public TokenResponse getToken() {
            return token;
        }

        public void setToken(TokenResponse token) {
            this.token = token;
        }

        public String getCaptcha() {
            return captcha;
        }

        public void setCaptcha(String captcha) {
            this.captcha = captcha;
        }
    }


}
