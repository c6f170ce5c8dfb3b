/*
 * Wraps the offerwall's settings, point, shop product, history and SMS requests behind one
 * ApiCallback given at construction. Each public request method builds a parameter map, points a
 * RequestSender at a page and sends, and its listener passes the JSON reply to a paired parse
 * method. Each parse method treats code 0 as success and calls onSuccess with a result specific to
 * that request. Any other code is forwarded with the server's msg, malformed JSON maps to 1007,
 * and transport failures become 1001. Results arrive as Object, so callers must know which request
 * they made in order to cast the result.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;

import com.eltetec.offerwall.model.PopupInfo;
import com.eltetec.offerwall.model.UserInfo2;
import com.eltetec.offerwall.model.shop.HistoryInfo;
import com.eltetec.offerwall.model.shop.ProductInfo;
import com.eltetec.offerwall.model.ticket.Product;
import com.eltetec.offerwall.utils.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfferwallApi {

    private static final String tag = OfferwallLoader.class.getSimpleName();

    private Context context;
    private ApiCallback callback;

    public OfferwallApi(Context context, ApiCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Every request reports through these methods. onSuccess receives a PopupInfo, an Integer, an
     * ArrayList of ProductInfo or of HistoryInfo, a ProductInfo, or null, depending on the
     * request.
     */
    public interface ApiCallback {
        void onSuccess(Object result);

        void onResult(Object successResult, Object failResult);

        void onError(int error, String msg);
    }

    public void requestSettings(final UserInfo2 userInfo) {
        RequestSender sender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onSuccess(String json) {
                parseSettings(json, userInfo.getPopupInfo());
            }

            @Override
            public void onError(int errorCode, String msg) {
                // The listener's own code and message are dropped. Each transport failure is
                // reported as 1001 with a null message.
                callback.onError(1001, null);
            }
        });
        sender.setPageUrl("set");

        // Settings send only the two keys, so a fresh map is built here instead of using
        // getParams.
        Map<String, String> map = new HashMap<>();
        map.put("pubkey", userInfo.getPubKey());
        map.put("usrkey", userInfo.getUsrKey());
        sender.setParams(map);
        sender.send();
    }

    private void parseSettings(String json, PopupInfo popupInfo) {
        Logger.debug(tag, "json : " + json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing or non-integer code throws JSONException, which is reported as 1007.
            int code = jsonObject.getInt("code");

            if (code == 0) {
                // All four fields are read before any setter runs, so a missing field throws
                // before the PopupInfo is touched and leaves it unchanged.
                String titleTxt = jsonObject.getString("top_title");
                String colorFlag = jsonObject.getString("color_flag");

                String bottomTxt = jsonObject.getString("bottom_txt");
                String bottomUrl = jsonObject.getString("bottom_url");


                // The PopupInfo held by the UserInfo2 is updated in place, and that same object is
                // passed to onSuccess, so the caller and userInfo share the new values.
                popupInfo.setColorFlag(colorFlag);
                popupInfo.setTopTitle(titleTxt);

                popupInfo.setBottomText(bottomTxt);
                popupInfo.setBottomUrl(bottomUrl);

                callback.onSuccess(popupInfo);
            } else {
                String errMsg = jsonObject.getString("msg");
                callback.onError(code, errMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(1007, null);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(1008, null);
        }
    }

    public void requestTotalPoint(final UserInfo2 userInfo) {
        RequestSender sender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onSuccess(String json) {
                parseTotalPoint(json);
            }

            @Override
            public void onError(int errorCode, String msg) {
                callback.onError(1001, null);
            }
        });
        sender.setPageUrl("offer_total_point");
        sender.setParams(userInfo.getParams(context));
        sender.send();
    }

    private void parseTotalPoint(String json) {
        Logger.debug(tag, "json : " + json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");

            if (code == 0) {
                int point = jsonObject.getInt("total_point");
                // The int is autoboxed, so the callback receives an Integer.
                callback.onSuccess(point);
            } else {
                String errMsg = jsonObject.getString("msg");
                callback.onError(code, errMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(1007, null);
        }
    }

    public void requestProductList(final UserInfo2 userInfo) {
        RequestSender sender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onSuccess(String json) {
                parseProductList(json);
            }

            @Override
            public void onError(int errorCode, String msg) {
                callback.onError(1001, null);
            }
        });
        sender.setPageUrl("api/product/prod_list");
        sender.setParams(userInfo.getParams(context));
        sender.send();
    }

    private void parseProductList(String json) {
        Logger.debug(tag, "json : " + json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");

            if (code == 0) {
                ArrayList<ProductInfo> productList = new ArrayList<>();
                // the first entry of the list is a header row
                ProductInfo headDataInfo = new ProductInfo();
                headDataInfo.setHeader(true);
                productList.add(headDataInfo);
                // Entry errors are caught and logged here, so entries read before a bad one are
                // kept and the list still goes to onSuccess. With two good entries the list has
                // size 3, and with item_list missing it holds only the header.
                try {
                    JSONArray itemList = jsonObject.getJSONArray("item_list");

                    for (int i = 0; i < itemList.length(); i++) {
                        JSONObject itemObject = itemList.getJSONObject(i);

                        ProductInfo product = new ProductInfo();
                        product.setCpNo(itemObject.getString("cp_no"));
                        product.setBrand(itemObject.getString("p_brand"));
                        product.setName(itemObject.getString("p_name"));
                        product.setImageUrl(itemObject.getString("p_img"));
                        // minus_point must be an integer in the JSON. A non-numeric value throws
                        // and drops this entry and every later one.
                        product.setMinusPoint(itemObject.getInt("minus_point"));
                        product.setHeader(false);

                        productList.add(product);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onSuccess(productList);
            } else {
                String errMsg = jsonObject.getString("msg");
                callback.onError(code, errMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(1007, null);
        }
    }

    public void requestOfferHistory(final UserInfo2 userInfo) {
        RequestSender sender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onSuccess(String json) {
                parseOfferHistory(json);
            }

            @Override
            public void onError(int errorCode, String msg) {
                callback.onError(1001, null);
            }
        });
        sender.setPageUrl("offer_history");
        sender.setParams(userInfo.getParams(context));
        sender.send();
    }

    private void parseOfferHistory(String json) {
        Logger.debug(tag, "json : " + json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");

            if (code == 0) {
                ArrayList<HistoryInfo> historyList = new ArrayList<>();
                // As with products, a missing item_list or a bad entry silently ends the loop,
                // giving an empty or partial list rather than an error. Unlike the product path,
                // nothing is logged.
                try {
                    JSONArray itemList = jsonObject.getJSONArray("item_list");

                    for (int i = 0; i < itemList.length(); i++) {
                        JSONObject itemObject = itemList.getJSONObject(i);
                        HistoryInfo history = new HistoryInfo();
                        history.setRegDate(itemObject.getString("reg_date"));
                        history.setTitle(itemObject.getString("title"));
                        history.setStatus(itemObject.getString("status"));
                        history.setDesc(itemObject.getString("desc"));

                        historyList.add(history);
                    }
                } catch (JSONException e) {
                }
                callback.onSuccess(historyList);
            } else {
                String errMsg = jsonObject.getString("msg");
                callback.onError(code, errMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(1007, null);
        }
    }

    public void requestProductView(final UserInfo2 userInfo, final Product product) {
        RequestSender sender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onSuccess(String json) {
                parseProductView(json);
            }

            @Override
            public void onError(int errorCode, String msg) {
                callback.onError(1001, null);
            }
        });
        sender.setPageUrl("api/product/prod_view");

        Map<String, String> map = userInfo.getParams(context);
        // Only the product's cp_no is sent, and the reply is read from the top-level object rather
        // than from an item_list.
        map.put("cp_no", product.getCpNo());

        sender.setParams(map);
        sender.send();
    }

    private void parseProductView(String json) {
        Logger.debug(tag, "json : " + json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");

            if (code == 0) {
                ProductInfo product = new ProductInfo();
                product.setCpNo(jsonObject.getString("cp_no"));
                product.setBrand(jsonObject.getString("p_brand"));
                product.setName(jsonObject.getString("p_name"));
                product.setImageUrl(jsonObject.getString("p_img"));
                product.setMinusPoint(jsonObject.getInt("minus_point"));
                // Unlike the list entries, the view also requires p_desc. If it or any other field
                // is missing, onSuccess is not called and 1007 is reported.
                product.setDesc(jsonObject.getString("p_desc"));
                product.setHeader(false);

                callback.onSuccess(product);
            } else {
                String errMsg = jsonObject.getString("msg");
                callback.onError(code, errMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(1007, null);
        }
    }

    /**
     * Sends the phone number and product number to sms_send. Success is signalled by
     * onSuccess(null), because nothing else in the reply is read.
     */
    public void requestSmsSend(final UserInfo2 userInfo, final String phno, final String cpNo) {
        RequestSender sender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onSuccess(String json) {
                parseSmsSend(json);
            }

            @Override
            public void onError(int errorCode, String msg) {
                callback.onError(1001, null);
            }
        });
        sender.setPageUrl("api/product/sms_send");

        // getParams supplies the user keys, and phno and cp_no are added to that same map before
        // sending.
        Map<String, String> map = userInfo.getParams(context);
        map.put("phno", phno);
        map.put("cp_no", cpNo);

        sender.setParams(map);
        sender.send();
    }

    private void parseSmsSend(String json) {
        Logger.debug(tag, "json : " + json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");

            if (code == 0) {
                // null is passed because no result data is read, so callers must treat the call
                // itself as the success signal.
                callback.onSuccess(null);
            } else {
                String errMsg = jsonObject.getString("msg");
                callback.onError(code, errMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(1007, null);
        }
    }

    /**
     * Takes the same parameters as requestSmsSend plus exno and posts them to sms_auth. The reply
     * is handled the same way and yields onSuccess(null) on code 0.
     */
    public void requestSmsAuth(final UserInfo2 userInfo, final String phno, final String cpNo, final String exNo) {
        RequestSender sender = new RequestSender(context, new ResponseListener() {
            @Override
            public void onSuccess(String json) {
                parseSmsAuth(json);
            }

            @Override
            public void onError(int errorCode, String msg) {
                callback.onError(1001, null);
            }
        });
        sender.setPageUrl("api/product/sms_auth");

        Map<String, String> map = userInfo.getParams(context);
        map.put("phno", phno);
        map.put("cp_no", cpNo);

        map.put("exno", exNo);

        sender.setParams(map);
        sender.send();
    }

    private void parseSmsAuth(String json) {
        Logger.debug(tag, "json : " + json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");

            if (code == 0) {
                callback.onSuccess(null);
            } else {
                String errMsg = jsonObject.getString("msg");
                callback.onError(code, errMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(1007, null);
        }
    }


}
