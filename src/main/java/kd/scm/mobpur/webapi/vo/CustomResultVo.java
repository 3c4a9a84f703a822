package kd.scm.mobpur.webapi.vo;

import kd.scm.mobpur.webapi.common.enums.OperationCommandEnum;

/**
 * @Title: CustomResultVo
 * @Description: 扩展组件返回结果, command 告诉前端要做的行为
 */
public class CustomResultVo {
    private OperationCommandEnum command;

    private String message;

    public CustomResultVo() {
        // NONE by default, so a result whose command is never set still names one.
        this.command = OperationCommandEnum.NONE;
    }

    /**
     * A message for the front end to show, so the command is SHOW_NOTIFICATION.
     */
    public CustomResultVo(String message) {
        this.command = OperationCommandEnum.SHOW_NOTIFICATION;
        this.message = message;
    }

    public OperationCommandEnum getCommand() {
        return command;
    }

    public void setCommand(OperationCommandEnum command) {
        this.command = command;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
