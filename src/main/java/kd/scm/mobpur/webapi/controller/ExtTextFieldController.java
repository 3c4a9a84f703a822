/*
 * Serves the initTextField POST endpoint under the textfield mapping. It finds the plugin class
 * registered for the request's component id, instantiates it by reflection and returns what its
 * init produces. When no plugin is registered, it returns a success result carrying a message
 * instead.
 */
package kd.scm.mobpur.webapi.controller;

import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiMapping;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.openapi.common.custom.annotation.ApiRequestBody;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.scm.mobpur.webapi.common.herlper.ApiHelper;
import kd.scm.mobpur.webapi.extplugin.IExtTextFieldPlugin;
import kd.scm.mobpur.webapi.vo.CustomParamVo;
import kd.scm.mobpur.webapi.vo.CustomResultVo;

import org.apache.commons.lang3.StringUtils;

/**
 * 调用自定义文本类型
 *
 * @Title: ExtTextFieldController
 */
@ApiController(value = "mobmal", desc = "移动商城扩展组件api")
@ApiMapping("textfield")
public class ExtTextFieldController {
    /**
     * This shares the initTextField path name with the multextfield controller, and only the
     * class-level textfield mapping separates the two routes.
     */
    @ApiPostMapping("initTextField")
    public CustomApiResult<CustomResultVo> initTextField(@ApiRequestBody(value = "页面关键数据", required = true) CustomParamVo paramVo)
            throws ClassNotFoundException, InstantiationException, IllegalAccessException {

        String extPluginPath = ApiHelper.getExtPluginPath(paramVo.getCompId());
        if (StringUtils.isEmpty(extPluginPath)) {
            CustomResultVo result = new CustomResultVo("该扩展组件未配置业务扩展业务插件。");
            return CustomApiResult.success(result);
        }

        // Each request builds a new instance via the no-argument constructor. A registered class
        // that isn't an IExtTextFieldPlugin fails the cast with ClassCastException.
        IExtTextFieldPlugin extTextField = (IExtTextFieldPlugin) Class.forName(extPluginPath).newInstance();
        CustomResultVo result = extTextField.init(paramVo);
        return CustomApiResult.success(result);
    }
}
