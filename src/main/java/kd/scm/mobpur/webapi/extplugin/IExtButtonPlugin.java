/*
 * Adds click handling, which implementers must supply, to the component plugin contract. It also
 * offers optional double-click, next-step, confirm and cancel hooks that return null unless
 * overridden.
 */
package kd.scm.mobpur.webapi.extplugin;

import kd.scm.mobpur.webapi.vo.CustomParamVo;
import kd.scm.mobpur.webapi.vo.CustomResultVo;

/**
 * @Title: IExtButtonPlugin
 * @Description: 扩展组件api接口
 */
public interface IExtButtonPlugin extends IExtCompPlugin {

    CustomResultVo click(CustomParamVo param);

    default CustomResultVo doubleClick(CustomParamVo param) {
        return null;
    }

    default CustomResultVo nextStepHandle(CustomParamVo param){
        return null;
    }

    default CustomResultVo onConfirm(CustomParamVo param) {
        return null;
    }

    default CustomResultVo onCancel(CustomParamVo param) {
        return null;
    }

}
