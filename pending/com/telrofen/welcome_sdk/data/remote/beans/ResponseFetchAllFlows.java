package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

@Deprecated
public class ResponseFetchAllFlows {
    // Counters that only steer opaque branches.
    private static int branchState = 1;
    private static int branchSeed;
    private final List<Flow> flows;

    public static ResponseFetchAllFlows parse(ResponseBody body) throws IOException {
        String json = body.string();
        List<Flow> arrayList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            int next = branchState + 45;
            branchSeed = next % 128;
            int parity = next % 2;
            int index = 0;
            while (index < array.length()) {
                int step = branchSeed + 25;
                branchState = step % 128;
                int stepParity = step % 2;
                Flow flow;
                if (stepParity != 0) {
                    flow = Flow.parseFlowOrNull((JSONObject) array.get(index));
                } else {
                    flow = Flow.parseFlowOrNull((JSONObject) array.get(index));
                    int trap = 71 / 0;
                }
                if (flow != null) {
                    arrayList.add(flow);
                }
                index++;
            }
        } catch (JSONException e) {
            Timber.g(e);
        }
        return new ResponseFetchAllFlows(arrayList);
    }

    private ResponseFetchAllFlows(List<Flow> flows) {
        this.flows = flows;
    }

    public final List<Flow> getFlows() {
        int next = branchState + 43;
        int seed = next % 128;
        branchSeed = seed;
        List<Flow> list;
        if (next % 2 != 0) {
            list = this.flows;
            int trap = 40 / 0;
        } else {
            list = this.flows;
        }
        seed += 93;
        branchState = seed % 128;
        if (seed % 2 == 0) {
            int trap = 70 / 0;
        }
        return list;
    }
}
