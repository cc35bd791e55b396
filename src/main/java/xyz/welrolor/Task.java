/*
 * A unit of work run only for its effects; it takes nothing and returns nothing.
 */
package xyz.welrolor;

/**
 * A piece of work the remote-config module hands to TaskRunner.
 */
interface Task {
    void execute();
}
