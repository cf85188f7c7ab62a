/*
 * Splits the SDK's pay result into its resultStatus, memo and result fields, and maps known status
 * codes to the message shown for each.
 */
package com.pririvel.using.alipay;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The result string the Alipay SDK's pay returns: resultStatus={9000};memo={...};result={...}.
 */
public final class AlipayResult {

    /** Status -> the message shown for it (9000 is success). */
    public static final Map<String, String> resultMessages;

    static {
        Map<String, String> m = new HashMap<String, String>();
        m.put("9000", "订单支付成功");
        m.put("8000", "正在处理中");
        m.put("4000", "订单支付失败");
        m.put("5000", "重复请求");
        m.put("6001", "用户中途取消");
        m.put("6002", "网络连接出错");
        m.put("6004", "支付结果未知");
        resultMessages = Collections.unmodifiableMap(m);
    }

    /**
     * The lazy value ends at the first } followed by ;key={ or the end, so values may hold braces
     * or semicolons, and DOTALL lets them span lines: resultStatus={9000};memo={};result={a} gives
     * 9000, an empty memo and a.
     */
    private static final Pattern FIELD = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);

    /**
     * Each field stays empty when the input is null or lacks that key.
     */
    private String resultStatus = "";
    private String memo = "";
    private String result = "";

    public AlipayResult(String raw) {
        if (raw == null) {
            return;
        }
        Matcher m = FIELD.matcher(raw.trim());
        // Unknown keys are skipped; a repeated key keeps its last value.
        while (m.find()) {
            String key = m.group(1);
            String value = m.group(2);
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("memo".equals(key)) {
                memo = value;
            } else if ("result".equals(key)) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
