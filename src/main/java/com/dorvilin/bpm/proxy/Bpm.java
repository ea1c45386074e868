/*
 * Static client calls into the process service, grouped into definitions, events, execution, roles
 * and a system reload. Each method forwards to BpmProxyClientUtil under a service name prefixed
 * "bpm_". get sends only extra String arguments, while post also sends a body such as a value
 * object, data map or key list. Single-value calls pass a class so the reply data comes back
 * typed, and the three list calls rebuild a typed list with Gson. The class keeps no state, but
 * the oid returned by a start call is what the per-process calls take.
 */
package com.dorvilin.bpm.proxy;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dorvilin.bpm.role.BpmRole;
import com.dorvilin.bpm.vo.BpmBusinessProcessInfoVo;
import com.dorvilin.common.json.JsonResponse;
import com.dorvilin.common.json.JsonResponseData;
import com.dorvilin.common.json.JsonResponseList;
import com.dorvilin.common.utils.BpmProxyClientUtil;
import com.dorvilin.common.vo.BpmDefinationManagerVo;
import com.dorvilin.common.vo.BpmDefinationManagerVoWithBLOBs;
import com.dorvilin.common.vo.BpmEventManagerVo;

import java.util.List;
import java.util.Map;

/**
 * 流程代理服务调用类
 */
public class Bpm {

	/*
	 * =============================定义相关接口========================
	 */

	/**
	 * 添加流程定义
	 * 
	 * @param bpmDefinationManagerVoWithBLOBs
	 * @return
	 */
	public static JsonResponse addBpmDefinationManager(BpmDefinationManagerVoWithBLOBs bpmDefinationManagerVoWithBLOBs) {
		// Posts the full definition object as the body; the reply is an untyped JsonResponse.
		return BpmProxyClientUtil.post(bpmDefinationManagerVoWithBLOBs, "bpm_addBpmDefinationManager");
	}

	/**
	 * 根据oid获取流程定义
	 * 
	 * @param oid
	 * @return
	 */
	public static JsonResponseData<BpmDefinationManagerVoWithBLOBs> getBpmDefinationManagerById(String oid) {
		// The class argument sets the type of the reply data, here a definition with its BLOB
		// fields.
		return BpmProxyClientUtil.get("bpm_getBpmDefinationManagerById", BpmDefinationManagerVoWithBLOBs.class, oid);
	}

	/**
	 * 根据编码获取流程定义
	 * 
	 * @param businessCode
	 * @return
	 */
	public static JsonResponseData<BpmDefinationManagerVoWithBLOBs> getBpmDefinationManagerByCode(String businessCode) {
		// Same reply type as the oid lookup, but keyed by the business code.
		return BpmProxyClientUtil.get("bpm_getBpmDefinationManagerByCode", BpmDefinationManagerVoWithBLOBs.class,
				businessCode);
	}

	/**
	 * 根据oid删除流程定义
	 * 
	 * @param oid
	 * @return
	 */
	public static JsonResponse deleteBpmDefinationManagerById(String oid) {
		// Deletion goes through get, not post, with the oid as its only argument, and no typed
		// data is expected back.
		return BpmProxyClientUtil.get("bpm_deleteBpmDefinationManagerById", oid);
	}

	/**
	 * 根据oid修改流程定义
	 * 
	 * @param bpmDefinationManagerVoWithBLOBs
	 * @return
	 */
	public static JsonResponse updateBpmDefinationManagerById(
			BpmDefinationManagerVoWithBLOBs bpmDefinationManagerVoWithBLOBs) {
		// No separate oid argument is passed, so the oid that picks the record travels inside the
		// posted object.
		return BpmProxyClientUtil.post(bpmDefinationManagerVoWithBLOBs, "bpm_updateBpmDefinationManagerById");
	}

	/**
	 * 获取所有的流程定义
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static JsonResponseList<BpmDefinationManagerVo> getAllBpmDefinationManagerList() {
		// Fetched untyped because a List<T> type cannot be handed over the way single-value calls
		// pass a class.
		JsonResponse jsonResponse = BpmProxyClientUtil.get("bpm_getAllBpmDefinationManagerList");
		// Meta and validation errors are copied first, so a failed call still reports them when no
		// data comes back.
		JsonResponseList<BpmDefinationManagerVo> result = new JsonResponseList<BpmDefinationManagerVo>(
				jsonResponse.getMeta(), jsonResponse.getValidateErrorList());
		// Null data leaves the result's data unset rather than making it an empty list.
		if (null != jsonResponse.getData()) {
			// The loosely typed data is written back to JSON and parsed through an anonymous
			// TypeToken, which keeps the element type that erasure would drop; for example, a list
			// of two field maps becomes two BpmDefinationManagerVo objects with the same values.
			List<BpmDefinationManagerVo> list = new Gson().fromJson(new Gson().toJson(jsonResponse.getData()),
					new TypeToken<List<BpmDefinationManagerVo>>() {
					}.getType());
			result.setData(list);
		}
		return result;
	}

	/*
	 * ============================事件相关接口==========================
	 */

	/**
	 * 添加事件定义
	 * 
	 * @param bpmEventManagerVo
	 * @return
	 */
	public static JsonResponse addBpmEventManager(BpmEventManagerVo bpmEventManagerVo) {
		// Posts the event object as the body, the same way a definition is added.
		return BpmProxyClientUtil.post(bpmEventManagerVo, "bpm_addBpmEventManager");
	}

	/**
	 * 根据oid获取事件定义
	 * 
	 * @param oid
	 * @return
	 */
	public static JsonResponseData<BpmEventManagerVo> getBpmEventManagerById(String oid) {
		// Typed as BpmEventManagerVo through the class argument.
		return BpmProxyClientUtil.get("bpm_getBpmEventManagerById", BpmEventManagerVo.class, oid);
	}

	/**
	 * 根据oid删除事件
	 * 
	 * @param oid
	 * @return
	 */
	public static JsonResponse deleteBpmEventManagerById(String oid) {
		// Like the definition delete, this is a get with the oid as its only argument.
		return BpmProxyClientUtil.get("bpm_deleteBpmEventManagerById", oid);
	}

	/**
	 * 根据oid修改事件定义
	 * 
	 * @param bpmEventManagerVo
	 * @return
	 */
	public static JsonResponse updateBpmEventManagerById(BpmEventManagerVo bpmEventManagerVo) {
		// The event's oid travels inside the posted object.
		return BpmProxyClientUtil.post(bpmEventManagerVo, "bpm_updateBpmEventManagerById");
	}

	/**
	 * 获取所有的事件定义
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static JsonResponseList<BpmEventManagerVo> getAllBpmEventManagerList() {
		// Same JSON round trip as the definition list, with BpmEventManagerVo as the element type.
		JsonResponse jsonResponse = BpmProxyClientUtil.get("bpm_getAllBpmEventManagerList");
		JsonResponseList<BpmEventManagerVo> result = new JsonResponseList<BpmEventManagerVo>(jsonResponse.getMeta(),
				jsonResponse.getValidateErrorList());
		if (null != jsonResponse.getData()) {
			List<BpmEventManagerVo> list = new Gson().fromJson(new Gson().toJson(jsonResponse.getData()),
					new TypeToken<List<BpmEventManagerVo>>() {
					}.getType());
			result.setData(list);
		}
		return result;
	}

	/*
	 * ========================== 流程执行相关接口=========================
	 */

	/**
	 * 启动流程监控器
	 */
	public static JsonResponse startBpmMonitor() {
		// Takes no arguments and returns only status; shutDownBpmMonitor is its counterpart.
		return BpmProxyClientUtil.get("bpm_startBpmMonitor");
	}

	/**
	 * 关闭流程监控器
	 * 
	 * @return
	 */
	public static JsonResponse shutDownBpmMonitor() {
		return BpmProxyClientUtil.get("bpm_shutDownBpmMonitor");
	}

	/**
	 * 执行流程
	 * 
	 * @param businessCode
	 *            业务流程编码
	 * @return 返回流程对象的oid
	 */
	public static JsonResponseData<String> startBusinessProcess(String businessCode) {
		// The reply data is the new process object's oid, which the per-process calls below take
		// as businessProcessOid.
		return BpmProxyClientUtil.get("bpm_startBusinessProcess", String.class, businessCode);
	}

	/**
	 * 执行流程
	 * 
	 * @param businessCode
	 *            业务流程编码
	 * @param dataMap
	 *            初始化流程数据
	 * @return 返回流程对象的oid
	 */
	public static JsonResponseData<String> startBusinessProcessWithDataMap(String businessCode,
			Map<String, String> dataMap) {
		// The data map is the body, and businessCode goes along as an extra argument.
		return BpmProxyClientUtil.post(dataMap, "bpm_startBusinessProcessWithDataMap", String.class, businessCode);
	}

	/**
	 * 执行流程---仿真模式
	 * 
	 * @param businessCode
	 *            业务流程编码
	 * @return 返回流程对象的oid
	 */
	public static JsonResponseData<String> startBusinessProcessSimulate(String businessCode) {
		// Simulate start; its oid is also the kind of businessProcessOid that BpmSimulate's calls
		// take.
		return BpmProxyClientUtil.get("bpm_startBusinessProcessSimulate", String.class, businessCode);
	}

	/**
	 * 执行流程---仿真模式
	 * 
	 * @param businessCode
	 *            业务流程编码
	 * @param dataMap
	 *            初始化流程数据
	 * @return 返回流程对象的oid
	 */
	public static JsonResponseData<String> startBusinessProcessSimulateWithDataMap(String businessCode,
			Map<String, String> dataMap) {
		// Same shape as startBusinessProcessWithDataMap, differing only in the service name.
		return BpmProxyClientUtil.post(dataMap, "bpm_startBusinessProcessSimulateWithDataMap", String.class,
				businessCode);
	}

	/**
	 * 触发流程子处理过程
	 * <p>
	 * 当流程子结点的处理没有设置自动的触发条件时,流程结点的处理只能触发,
	 * 处理结果的决策将根据该处理过程节点属性中能获取的数据进行决策
	 * </p>
	 * 
	 * @param businessProcessOid
	 *            业务流程对象的oid
	 * @param processNodeOid
	 *            处理过程节点的oid
	 * @return
	 */
	public static JsonResponse triggerProcessNode(String businessProcessOid, String processNodeOid) {
		// Both oids go as plain get arguments, process first and node second.
		return BpmProxyClientUtil.get("bpm_triggerProcessNode", businessProcessOid, processNodeOid);
	}

	/**
	 * 接续流程子结点的处理
	 * <p>
	 * 当流程子结点的处理没有设置自动的触发条件时,可由该方法来执行后续的决策操作
	 * </p>
	 * 
	 * @param businessProcessOid
	 *            当前业务流程对象的oid
	 * @param processNodeOid
	 *            当前处理过程结点的oid
	 * @param nowStatus
	 *            当前结点的处理状态
	 * @param statusForExecute
	 *            操作人接续该结点处理判定的状态
	 * @return
	 */
	public static JsonResponse continuteProcessNode(String businessProcessOid, String processNodeOid, int nowStatus,
			int statusForExecute) {
		// Both status ints are turned into decimal strings with + "" to match the String
		// arguments; for example, 2 and 3 are sent as "2" and "3".
		return BpmProxyClientUtil.get("bpm_continuteProcessNode", businessProcessOid, processNodeOid, nowStatus + "",
				statusForExecute + "");
	}

	/**
	 * 放入流程数据
	 * 
	 * @param businessProcessOid
	 *            流程数据放入到指定流程对象中
	 * @param dataKey
	 *            流转数据Key
	 * @param dataValue
	 *            流转数据值
	 */
	public static JsonResponse putProcessData(String businessProcessOid, String dataKey, String dataValue) {
		// Sends one key-value pair per call as get arguments; putProcessDataMap sends many in one
		// post.
		return BpmProxyClientUtil.get("bpm_putProcessData", businessProcessOid, dataKey, dataValue);
	}

	/**
	 * 放入流程数据
	 * 
	 * @param businessProcessOid
	 *            流程数据放入到指定流程对象中
	 * @param dataMap
	 */
	public static JsonResponse putProcessDataMap(String businessProcessOid, Map<String, String> dataMap) {
		// The map is the body and the process oid is the extra argument.
		return BpmProxyClientUtil.post(dataMap, "bpm_putProcessDataMap", businessProcessOid);
	}

	/**
	 * 获取流程数据
	 * 
	 * @param businessProcessOid
	 *            流程数据从指定流程对象中获取
	 * @param dataKey
	 *            流转数据Key
	 * @return
	 */
	public static JsonResponseData<String> findProcessData(String businessProcessOid, String dataKey) {
		// The reply data is the stored value typed as String.
		return BpmProxyClientUtil.get("bpm_findProcessData", String.class, businessProcessOid, dataKey);
	}

	/**
	 * 获取流程数据
	 * 
	 * @param businessProcessOid
	 *            流程数据从指定流程对象中获取
	 * @param dataKeyList
	 * @return
	 */
	public static JsonResponseData<JsonObject> findProcessDataMap(String businessProcessOid, List<String> dataKeyList) {
		// The key list is the body, and the reply data comes back as a Gson JsonObject rather than
		// a Map.
		return BpmProxyClientUtil.post(dataKeyList, "bpm_findProcessDataMap", JsonObject.class, businessProcessOid);
	}

	/**
	 * 删除流程数据
	 * 
	 * @param businessProcessOid
	 *            流程数据在指定流程对象中删除
	 * @param dataKey
	 *            流转数据Key
	 * @return
	 */
	public static JsonResponse removeProcessData(String businessProcessOid, String dataKey) {
		// Removes one key; removeProcessDataList posts many keys at once.
		return BpmProxyClientUtil.get("bpm_removeProcessData", businessProcessOid, dataKey);
	}

	/**
	 * 删除流程数据
	 * 
	 * @param businessProcessOid
	 *            流程数据在指定流程对象中删除
	 * @param dataKeyList
	 * @return
	 */
	public static JsonResponse removeProcessDataList(String businessProcessOid, List<String> dataKeyList) {
		// The key list is the body, as in findProcessDataMap.
		return BpmProxyClientUtil.post(dataKeyList, "bpm_removeProcessDataList", businessProcessOid);
	}

	/**
	 * 获取业务流程当前的执行状态
	 * 
	 * @param businessProcessOid
	 * @return
	 */
	public static JsonResponseData<BpmBusinessProcessInfoVo> getBusinessProcessStatusInfo(String businessProcessOid) {
		// Typed as BpmBusinessProcessInfoVo for the given process oid.
		return BpmProxyClientUtil.get("bpm_getBusinessProcessStatusInfo", BpmBusinessProcessInfoVo.class,
				businessProcessOid);
	}

	/*
	 * =========================角色相关信息========================
	 */

	/**
	 * 获取所有的业务角色
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static JsonResponseList<BpmRole> getAllBpmRole() {
		// Same JSON round trip as the other list calls, with BpmRole as the element type.
		JsonResponse jsonResponse = BpmProxyClientUtil.get("bpm_getAllBpmRole");
		JsonResponseList<BpmRole> result = new JsonResponseList<BpmRole>(jsonResponse.getMeta(),
				jsonResponse.getValidateErrorList());
		if (null != jsonResponse.getData()) {
			List<BpmRole> list = new Gson().fromJson(new Gson().toJson(jsonResponse.getData()),
					new TypeToken<List<BpmRole>>() {
					}.getType());
			result.setData(list);
		}
		return result;
	}

	/*
	 * ========================系统相关=========================
	 */

	/**
	 * 重新加载流程相关的人员和角色对应关系
	 * 
	 * @return
	 */
	public static JsonResponse reLoadBpmOperatorRoleRelation() {
		// Takes no arguments and returns only status.
		return BpmProxyClientUtil.get("bpm_reLoadBpmOperatorRoleRelation");
	}

}
