/*
 * Parses the platform answer's nested data.data string when constructed; a missing key throws
 * JSONException, which YZXSDK.post passes to onFailure.
 */
package com.lanlevio.platfrom.model;

import org.json.JSONException;
import org.json.JSONObject;

/** 平台服务器的应答: {"data":{"data":"..."}} */
public class AuModul {

    private final Data data = new Data();

    public AuModul(JSONObject json) throws JSONException {
        data.data = json.getJSONObject("data").getString("data");
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private String data;

        public String getData() {
            return data;
        }
    }
}
