package com.talletor.member.models;

import com.talletor.networking.model.CommonJsonObjModel;

/**
 * Reply to a resend or a forgot-user-ID verify: the usual envelope, whose data carries the new OTP
 * reference.
 */
public class resendOTPResponseModel extends CommonJsonObjModel<CreateProfileResponseModel> {
}
