package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.main.outsource.bean.BeanOTSMoldALS;

/**
 * The same mold list reply (BeanMoldByFolder, side menu key
 * "moldNoKey") as the outsourcing screens read.
 */
public class BeanPOMoldALS extends BeanOTSMoldALS {
}
