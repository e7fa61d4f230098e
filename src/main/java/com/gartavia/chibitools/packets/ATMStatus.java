package com.gartavia.chibitools.packets;

public enum ATMStatus {
    HELLO,
    SUCCESS_WITHDRAW,    // Успешное получение денег
    SUCCESS_DEPOSIT,     // Успешное внесение
    INSUFFICIENT_BALANCE, // Ошибка - недостаточно средств
    INSUFFICIENT_INVENTORY_SPACE,   //Ошибка - недостаточно места в инвентаре чтобы вывести средства
    ERROR               // Другие ошибки
}
