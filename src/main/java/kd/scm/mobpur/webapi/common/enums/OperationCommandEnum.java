/*
 * Defines ten constants naming front-end actions, from initializing and refreshing a page to
 * showing windows and navigating back.
 */
package kd.scm.mobpur.webapi.common.enums;

/**
 * 用于记录前端行为枚举
 *
 * @Title: OperationCommandEnum
 * @Description: 用于记录前端行为枚举
 */
public enum OperationCommandEnum {
    INITIALIZE,
    NONE,
    REFRESH,
    SET_TITLE,
    SET_VALUE,
    SET_VISIBLE,
    SHOW_CONFIRM_WINDOW,
    SHOW_NOTIFICATION,
    CHANGE_PAGE,
    BACK
}
