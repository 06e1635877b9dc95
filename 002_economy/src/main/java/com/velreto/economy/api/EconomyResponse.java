/*
 * Eight outcome values: SUCCESS and seven failure kinds, one of them a general ERROR.
 */
package com.velreto.economy.api;

public enum EconomyResponse {
	
	ERROR,
	PLAYER_NOT_ENOUGH,
	PLAYER_NO_ACCOUNT,
	PLAYER_NO_BANK_ACCOUNT,
	PLAYER_ALREADY_ACCOUNT,
	PLAYER_NOT_OWNER,
	BANK_NO_EXIST,
	SUCCESS

}
