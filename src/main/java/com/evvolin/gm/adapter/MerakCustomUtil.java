/*
 * Builds a lost bid's info map: extra's entries first, then winPrice (truncated, 12.9 becomes 12)
 * and lossReason, overwriting any same keys.
 */
package com.evvolin.gm.adapter;

import java.util.HashMap;
import java.util.Map;

public class MerakCustomUtil {

   //竞价失败信息：胜出价格、失败原因和 GroMore 的附加信息
   public static Map<String, Object> getLossInfo(double winnerPrice, int reason, Map<String, Object> extra) {
      Map<String, Object> info = new HashMap<>();
      if (extra != null) {
         info.putAll(extra);
      }
      info.put("winPrice", (long) winnerPrice);
      info.put("lossReason", reason);
      return info;
   }
}
