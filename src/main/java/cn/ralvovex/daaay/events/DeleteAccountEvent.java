/*
 * Field-less event object; only its type carries any meaning.
 */
package cn.ralvovex.daaay.events;

public class DeleteAccountEvent {

    public DeleteAccountEvent() {

    }
}
