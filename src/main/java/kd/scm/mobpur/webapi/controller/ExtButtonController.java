/*
 * Exposes three POST endpoints under the button mapping, each of which hands a page request to a
 * configured button plugin. Every endpoint looks up the plugin class name for the request's
 * component id. If none is configured, it returns a success result carrying a message. Otherwise
 * it builds a fresh plugin by reflection and returns what that plugin's init, click or
 * nextStepHandle method gives. The endpoints keep no state, so the lookup and instantiation are
 * repeated on each request.
 */
package kd.scm.mobpur.webapi.controller;

import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiMapping;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.openapi.common.custom.annotation.ApiRequestBody;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.scm.mobpur.webapi.common.herlper.ApiHelper;
import kd.scm.mobpur.webapi.extplugin.IExtButtonPlugin;
import kd.scm.mobpur.webapi.vo.CustomParamVo;
import kd.scm.mobpur.webapi.vo.CustomResultVo;

import org.apache.commons.lang3.StringUtils;

@ApiController(value = "mobmal", desc = "移动商城扩展组件api")
@ApiMapping("button")
public class ExtButtonController {

    @ApiPostMapping("initBtn")
    public CustomApiResult<CustomResultVo> initBtn(@ApiRequestBody(value = "页面关键数据", required = true) CustomParamVo paramVo)
            throws ClassNotFoundException, InstantiationException, IllegalAccessException {

        String extBtnClass = ApiHelper.getExtPluginPath(paramVo.getCompId());
        if (StringUtils.isEmpty(extBtnClass)) {
            // A missing configuration is reported as a success whose payload holds the message,
            // not as an error result.
            CustomResultVo result = new CustomResultVo("该扩展组件未配置业务扩展业务插件。");
            return CustomApiResult.success(result);
        }

        // A new instance is made per request through the no-argument constructor. A missing or
        // non-instantiable class raises the declared reflection exceptions, and a class that isn't
        // an IExtButtonPlugin raises ClassCastException.
        IExtButtonPlugin extBtn = (IExtButtonPlugin) Class.forName(extBtnClass).newInstance();
        CustomResultVo result = extBtn.init(paramVo);
        return CustomApiResult.success(result);
    }

    @ApiPostMapping("onClick")
    public CustomApiResult<CustomResultVo> onClick(@ApiRequestBody(value = "页面关键数据", required = true) CustomParamVo paramVo)
            throws ClassNotFoundException, InstantiationException, IllegalAccessException {

        String extPluginPath = ApiHelper.getExtPluginPath(paramVo.getCompId());
        if (StringUtils.isEmpty(extPluginPath)) {
            CustomResultVo result = new CustomResultVo("该扩展组件未配置业务扩展业务插件。");
            return CustomApiResult.success(result);
        }

        IExtButtonPlugin extBtn = (IExtButtonPlugin) Class.forName(extPluginPath).newInstance();
        // click is the one abstract button hook, so every plugin supplies this result.
        CustomResultVo result = extBtn.click(paramVo);
        return CustomApiResult.success(result);
    }

    @ApiPostMapping("onNextStep")
    public CustomApiResult<CustomResultVo> onNextStep(@ApiRequestBody(value = "页面关键数据", required = true) CustomParamVo paramVo)
            throws ClassNotFoundException, InstantiationException, IllegalAccessException {

        String extPluginPath = ApiHelper.getExtPluginPath(paramVo.getCompId());
        if (StringUtils.isEmpty(extPluginPath)) {
            CustomResultVo result = new CustomResultVo("该扩展组件未配置业务扩展业务插件。");
            return CustomApiResult.success(result);
        }

        IExtButtonPlugin extBtn = (IExtButtonPlugin) Class.forName(extPluginPath).newInstance();
        // nextStepHandle defaults to null, so a plugin that doesn't override it yields a success
        // result with a null payload.
        CustomResultVo result = extBtn.nextStepHandle(paramVo);
        return CustomApiResult.success(result);
    }

}
