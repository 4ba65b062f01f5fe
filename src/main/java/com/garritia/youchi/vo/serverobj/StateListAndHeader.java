/*
 * Public fields pair a State list with one StateHeader, with no accessors.
 */
package com.garritia.youchi.vo.serverobj;

import java.util.List;

public class StateListAndHeader {
	
	public List<State> allState;
	public StateHeader stateHeader;
}
