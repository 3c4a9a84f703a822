/*
 * Extension plugin that implements the button, text-field and multi-text-field interfaces in one
 * class. Each callback returns a CustomResultVo whose command tells the front end what to do and
 * whose message ends with the requesting component id. All three build their result through the
 * shared result helper.
 */
package kd.scm.mobpur.webapi.example;

import kd.scm.mobpur.webapi.common.enums.OperationCommandEnum;
import kd.scm.mobpur.webapi.extplugin.IExtButtonPlugin;
import kd.scm.mobpur.webapi.extplugin.IExtMulFieldPlugin;
import kd.scm.mobpur.webapi.extplugin.IExtTextFieldPlugin;
import kd.scm.mobpur.webapi.vo.CustomParamVo;
import kd.scm.mobpur.webapi.vo.CustomResultVo;

/**
 * An extension plugin as a business module registers it in ext_comp_register: one class serves
 * buttons, text fields and multi-text fields.
 *
 * @Title: SamplePlugin
 */
public class SamplePlugin implements IExtButtonPlugin, IExtTextFieldPlugin, IExtMulFieldPlugin {

    /**
     * The tests show this one init answering initBtn, initTextField and initMulTextField alike.
     */
    @Override
    public CustomResultVo init(CustomParamVo param) {
        return result(OperationCommandEnum.INITIALIZE, "Initialized " + param.getCompId());
    }

    @Override
    public CustomResultVo click(CustomParamVo param) {
        return result(OperationCommandEnum.SHOW_NOTIFICATION, "Clicked " + param.getCompId());
    }

    /**
     * Overrides the interface default that a click-only plugin keeps, so onNextStep gets
     * CHANGE_PAGE rather than null data.
     */
    @Override
    public CustomResultVo nextStepHandle(CustomParamVo param) {
        return result(OperationCommandEnum.CHANGE_PAGE, "Next step after " + param.getCompId());
    }

    /**
     * The setter replaces the NONE command that the no-argument constructor sets.
     */
    private static CustomResultVo result(OperationCommandEnum command, String message) {
        CustomResultVo result = new CustomResultVo();
        result.setCommand(command);
        result.setMessage(message);
        return result;
    }
}
