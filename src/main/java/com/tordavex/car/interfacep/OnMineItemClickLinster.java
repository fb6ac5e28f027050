/*
 * Single-method callback that receives an int position on each click.
 */
package com.tordavex.car.interfacep;

public interface OnMineItemClickLinster {

    void OnChilckLinster(int position);
}
