/*
 * Static client calls for simulation runs, forwarded to BpmProxyClientUtil under "bpmSimulate_"
 * service names. They post an event object, read the monitor state of a process, and continue one
 * monitored event.
 */
package com.dorvilin.bpm.proxy;

import com.dorvilin.bpm.vo.BpmEventObjectVo;
import com.dorvilin.bpm.vo.BpmSimulateMonitorVo;
import com.dorvilin.common.json.JsonResponse;
import com.dorvilin.common.json.JsonResponseData;
import com.dorvilin.common.utils.BpmProxyClientUtil;

/**
 * 流程仿真服务调用类
 *
 */
public class BpmSimulate {

	/**
	 * 请求web 接口仿真事件
	 * 
	 * @param bpmEventObjectVo
	 * @return
	 */
	public static JsonResponse webApiEvent(BpmEventObjectVo bpmEventObjectVo) {
		return BpmProxyClientUtil.post(bpmEventObjectVo, "bpmSimulate_webApiEvent");
	}

	/**
	 * 根据流程对象OID获取流程监控事件信息
	 * 
	 * @param businessProcessOid
	 * @return
	 */
	public static JsonResponseData<BpmSimulateMonitorVo> getBpmSimulateMonitorVo(String businessProcessOid) {
		// Takes a process oid, such as one returned by Bpm's simulate start, and types the reply
		// data as BpmSimulateMonitorVo.
		return BpmProxyClientUtil.get("bpmSimulate_getBpmSimulateMonitorVo", BpmSimulateMonitorVo.class,
				businessProcessOid);
	}

	/**
	 * 继续监控事件
	 * 
	 * @param businessProcessOid
	 * @param monitorEventOid
	 * @return
	 */
	public static JsonResponse continuteBpmSimulateMonitorEvent(String businessProcessOid, String monitorEventOid) {
		// Sends the process oid and the monitor event oid as get arguments, in that order.
		return BpmProxyClientUtil.get("bpmSimulate_continuteBpmSimulateMonitorEvent", businessProcessOid,
				monitorEventOid);
	}
}
