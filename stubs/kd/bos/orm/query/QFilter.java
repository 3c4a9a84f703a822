package kd.bos.orm.query;

/**
 * Stand-in for the platform's query filter (the platform can't be had here): only its array type
 * is used, empty, so it has no members.
 */
public class QFilter {
}
