package com.pelvivel.mibao.viewModels;

/**
 * A notification row of the message list: the same title, content and formatted time as
 * {@link MessageViewModel}, under the name the notification list and its binding use.
 */
public class ItemTimeViewModel extends MessageViewModel {
}
