package app.listeners;

import android.view.LayoutInflater;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.ViewModelProvider;

import com.player.devplayer.activities.StreamFragmentActivity;

/**
 * Base for StreamFragmentActivity. The constructor casts this to StreamFragmentActivity, so only
 * that subclass may extend it.
 */
public abstract class StreamFragmentActivityBase<VB extends androidx.viewbinding.ViewBinding> extends BaseBindingActivity<VB>
        implements GeneratedComponentManager<Object> // 로직 주입을 위한 컴포넌트 관리자 인터페이스 상속
{
    public volatile ActivityComponentManager componentManager; // 컴포넌트 관리자 멤버 변수(volatile로 선언)

    public final Object lock = new Object(); // 이중 확인 잠금(Double-checked locking)을 위한 동기화 객체

    public boolean injected = false; // 로직(컴포넌트) 주입 여부 체크 변수

    public StreamFragmentActivityBase(Function1<? super LayoutInflater, ? extends VB> bindingFactory) {
        super(bindingFactory); // 부모 클래스의 생성자에 스트림 바인딩 인플레이터 전달
        addOnContextAvailableListener(new StreamFragmentInjector((StreamFragmentActivity) this)); // 주입 콜백 등록
    }

    @Override
    public final Object generatedComponent() // 컴포넌트 제공 메서드
    {
        // The volatile field lets the unlocked first check see a fully built manager. The recheck
        // under the lock keeps two threads from each creating one.
        if (componentManager == null) // 컴포넌트 관리자가 생성되지 않았다면
        {
            synchronized (lock) // 스레드 안전을 위해 락 획득
            {
                if (componentManager == null) // 락 내부에서 재확인
                {
                    componentManager = new ActivityComponentManager(this); // 매니저 초기화
                }
            }
        }
        return componentManager.generatedComponent(); // 생성된 객체 반환
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() // ViewModel 공급자 팩토리 제공 메서드
    {
        return ViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory()); // 부모 팩토리를 감싸서 반환
    }
}
