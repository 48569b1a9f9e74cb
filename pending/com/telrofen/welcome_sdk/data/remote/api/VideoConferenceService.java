package com.telrofen.welcome_sdk.data.remote.api;

import io.reactivex.r_2;

import ju.c0_2;
import okhttp3.ResponseBody;

import mw.a_2;
import mw.f_2;
import mw.i_2;
import mw.p_2;
import mw.t_2;

/**
 * Conference queue calls. addToQueue and getQueueIndex each take queueName separately; this
 * interface links no value between them.
 */
public interface VideoConferenceService {

    @p_2("omni/queue/conference/add")
    r_2<ResponseBody> addToQueue(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                          @t_2("queueName") String queueName,
                                          @a_2 c0_2 body);

    @f_2("omni/queue/conference/index")
    r_2<ResponseBody> getQueueIndex(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                             @t_2("queueName") String queueName);

    @f_2("omni/get/interviewer-info")
    r_2<ResponseBody> getInterviewerInfo(@i_2("X-Incode-Hardware-Id") String hardwareId);
}
