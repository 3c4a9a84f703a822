/*
 * Serves the initTextField POST endpoint under the multextfield mapping. It finds the plugin class
 * registered for the request's component id, builds it by reflection and returns the result of its
 * init. When no class is registered, it returns a success result holding a message instead.
 */
package kd.scm.mobpur.webapi.controller;

import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiMapping;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.openapi.common.custom.annotation.ApiRequestBody;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.scm.mobpur.webapi.common.herlper.ApiHelper;
import kd.scm.mobpur.webapi.extplugin.IExtMulFieldPlugin;
import kd.scm.mobpur.webapi.vo.CustomParamVo;
import kd.scm.mobpur.webapi.vo.CustomResultVo;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * 调用扩展多文本类
 * </p >
 */
@ApiController(value = "mobmal", desc = "移动商城扩展组件api")
@ApiMapping("multextfield")
public class ExtMulFieldController {
    
    /**
     * The mapped path initTextField differs from the method name, and the same path also exists
     * under the textfield mapping. The class-level mapping is what tells the two apart.
     */
    @ApiPostMapping("initTextField")
    public CustomApiResult<CustomResultVo> initMulTextField(@ApiRequestBody(value = "页面关键数据", required = true) CustomParamVo paramVo)
            throws ClassNotFoundException, InstantiationException, IllegalAccessException {

        String extPluginPath = ApiHelper.getExtPluginPath(paramVo.getCompId());
        if (StringUtils.isEmpty(extPluginPath)) {
            CustomResultVo result = new CustomResultVo("该扩展组件未配置业务扩展业务插件。");
            return CustomApiResult.success(result);
        }

        // Each call creates a new instance, and the registered class must implement
        // IExtMulFieldPlugin or the cast throws ClassCastException.
        IExtMulFieldPlugin extMulField = (IExtMulFieldPlugin) Class.forName(extPluginPath).newInstance();
        CustomResultVo result = extMulField.init(paramVo);
        return CustomApiResult.success(result);
    }

}
