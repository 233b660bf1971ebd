package app.listeners;

import androidx.lifecycle.ViewModelProvider;

import com.player.devplayer.activities.StreamFragmentActivity;

/**
 * Base for StreamFragmentActivity. The constructor casts this to StreamFragmentActivity, so only
 * that subclass may extend it.
 */
public abstract class StreamFragmentActivityBase<VB extends y1.a_2> extends BaseBindingActivity<VB>
        implements bc.b_2 // 로직 주입을 위한 컴포넌트 관리자 인터페이스 상속
{
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager; // 컴포넌트 관리자 멤버 변수(volatile로 선언)

    public final Object lock = new Object(); // 이중 확인 잠금(Double-checked locking)을 위한 동기화 객체

    public boolean injected = false; // 로직(컴포넌트) 주입 여부 체크 변수

    public StreamFragmentActivityBase() {
        super((gd.l) StreamFragmentActivity.StreamFragmentBindingInflater.INSTANCE); // 부모 클래스의 생성자에 스트림 바인딩 인플레이터 전달
        Y(new StreamFragmentInjector((StreamFragmentActivity) this)); // 주입 콜백 등록
    }

    @Override
    public final Object g() // 컴포넌트 제공 메서드
    {
        // The volatile field lets the unlocked first check see a fully built manager. The recheck
        // under the lock keeps two threads from each creating one.
        if (componentManager == null) // 컴포넌트 관리자가 생성되지 않았다면
        {
            synchronized (lock) // 스레드 안전을 위해 락 획득
            {
                if (componentManager == null) // 락 내부에서 재확인
                {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this); // 매니저 초기화
                }
            }
        }
        return componentManager.g(); // 생성된 객체 반환
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() // ViewModel 공급자 팩토리 제공 메서드
    {
        return yb.a_2.a(this, super.getDefaultViewModelProviderFactory()); // 부모 팩토리를 감싸서 반환
    }
}
