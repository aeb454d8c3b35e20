/*
 * Tracks a byte state along with the previous one: setTempState queues a change that run() applies
 * later, while setState applies it immediately. In both cases initState runs once with the new
 * state. For example, from state 0, setTempState(2) followed by run() gives last 0 and current 2.
 */
package belsavia.base;

public abstract class BaseState {

	private byte tempState;
	
	private byte currentState;
	private byte lastState;
	
	public BaseState(){
		this.tempState = 0;
		this.currentState = 0;
		this.lastState = 0;
	}
	
	public byte getLastState() {
		return lastState;
	}
	
	public byte getState() {
		return currentState;
	}
	
	public void run(){
		if(this.currentState != this.tempState){
			this.lastState = this.currentState;
			this.currentState = this.tempState;
			this.initState(this.currentState);
		}
	}
	
	public void setState(byte currentState) {
		if(this.currentState != currentState){
			this.lastState = this.currentState;
			this.currentState = currentState;
			this.tempState = this.currentState;
			this.initState(this.currentState);
		}
	}
	
	protected abstract void initState(byte state);
	
	public void setTempState(byte tempState) {
		if(this.tempState != tempState)
			this.tempState = tempState;
	}
}
